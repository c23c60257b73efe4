/*
 * Adds configured extra drops on entity death: it looks up the entity type id in the map built by
 * Configuration.parseConfig, rolls against that entry's chance and appends an item stack of random
 * size.
 */
package velvoria.dpp;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

/**
 * [EventHandler] Listen to entity death to add drops accordingly 
 */

public class DPPKillListener implements Listener {
	
	//local plugin instance
	private DropPlusPlusPlugin plugin;
	private Random random; 
	
	/**
	 * constructor
	 * @param p
	 */
	DPPKillListener(DropPlusPlusPlugin p) { 
		this.plugin = p;
		this.random = new Random();
	}

	public void Init() {
		
	}
	
	/**
	 * Listener method for EntityDeath
	 * @param event
	 */
    @EventHandler 
    public void onEntityDeath(EntityDeathEvent event) {
    	Entity entity = event.getEntity();

    	DropChance dropChance = null;
    	if ((dropChance = plugin.config.getDrops().get(new Integer(entity.getType().getTypeId()))) != null) {
    		// Rolls 1..100, so a chance of 30 passes for 30 of the 100 values.
    		int number = 1 + random.nextInt(100);
    		if (number <= dropChance.getChance()) {
    			// Amount is 1..maxAmount; parseConfig keeps only positive maxima, which nextInt
    			// needs.
    			event.getDrops().add(new ItemStack(
    					Material.getMaterial(dropChance.getItemId()), 
    					(1 + random.nextInt(dropChance.getMaxAmount()))
    					)
    			);
    		}
    	}
    }
}
