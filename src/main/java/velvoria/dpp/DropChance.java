package velvoria.dpp;

/**
 * Model kind of class, DropChance is a encapsulation of a given DropChance
 * containing Mob ID, the specific Item that will be dropped, the Chance that the drop 
 * will occur and the maximum amount for the drop
 * 
 *
 */

public class DropChance {

	/**
	 * This matches the key it is stored under in Configuration.
	 */
	private int entityId;
	private int itemId;
	/**
	 * When built by parseConfig, this is a percentage in 1..100.
	 */
	private int chance;
	/**
	 * This is the upper bound of the stack size; the listener needs it to be at least 1.
	 */
	private int maxAmount;
	
	/**
	 * constructor
	 * @param entityId
	 * @param itemId
	 * @param chance
	 * @param maxAmount
	 */
	public DropChance(int entityId, int itemId, int chance, int maxAmount) {
		this.entityId = entityId;
		this.itemId = itemId;
		this.chance = chance;
		this.maxAmount = maxAmount;
	}
	
	/**
	 * getter entityId
	 * @return entityId
	 */
	public int getEntityId() {
		return this.entityId;
	}
	
	/**
	 * getter max amount
	 * @return max amount
	 */
	public int getMaxAmount() {
		return this.maxAmount;
	}
	
	/**
	 * getter chance
	 * @return chance
	 */
	public int getChance() {
		return this.chance;
	}
	
	/**
	 * getter Item ID
	 * @return Item ID
	 */
	public int getItemId() {
		return this.itemId;
	}
}
