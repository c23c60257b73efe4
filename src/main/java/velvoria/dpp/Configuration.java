package velvoria.dpp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;

/**
 * Configuration class
 */

public class Configuration {

	/**
	 * Save a reference to the plugin
	 */
	DropPlusPlusPlugin plugin;

	/**
	 * Map of registered DropChances by entity id, DropChances contain mob id, item id, etc
	 */
	private HashMap<Integer, DropChance> drops;

	/**
	 * constructor
	 * @param p
	 */
	public Configuration(DropPlusPlusPlugin p) {
		this.plugin = p;
	}

	/**
	 * Parse the configuration file to generate the DropChances
	 */
	@SuppressWarnings("unchecked")
	public void parseConfig() {
		// The map is rebuilt on every parse, so earlier drops are discarded and a parse that fails
		// midway keeps only the records read before the failure.
		drops = new HashMap<Integer, DropChance>();
		try {
			// get config parameters
			List<Integer> en = (List<Integer>) plugin.getConfig().getList(
					"drop.entity_id");
			List<Integer> it = (List<Integer>) plugin.getConfig().getList(
					"drop.item_id");
			List<Integer> ch = (List<Integer>) plugin.getConfig().getList(
					"drop.chance");
			List<Integer> am = (List<Integer>) plugin.getConfig().getList(
					"drop.max_amount");
			// create iterators
			Iterator<?> Ien = en.iterator();
			Iterator<?> Iit = it.iterator();
			Iterator<?> Ich = ch.iterator();
			Iterator<?> Iam = am.iterator();
			// The four lists are walked in parallel, so index i of each forms one record; the
			// shortest list sets the record count and extra entries are ignored.
			// parse config records
			while (Ien.hasNext() && Iit.hasNext() && Ich.hasNext()
					&& Iam.hasNext()) {
				// get string from config
				String sen = Ien.next().toString();
				String sit = Iit.next().toString();
				String sch = Ich.next().toString();
				String sam = Iam.next().toString();
				// is parsable?
				try {
					// If any of the four values does not parse, only this record is skipped.
					Integer ien = Integer.parseInt(sen);
					Integer iit = Integer.parseInt(sit);
					Integer ich = Integer.parseInt(sch);
					Integer iam = Integer.parseInt(sam);
					// The chance is folded into 0..100 with abs % 101. For example, -30 becomes
					// 30, 150 becomes 49 and 101 becomes 0, which is dropped.
					// valid chance [1,100]
					int chance = (Math.abs(ich) % 101);
					// create new chance if chance >= 1, max amount >= 1 and the item is known
					if (chance != 0 && iam > 0 && Material.getMaterial(iit) != null) {
						// A repeated entity id replaces the earlier record.
						drops.put(ien, new DropChance(ien, iit, chance, iam));
					}
				} catch (NumberFormatException ex) {
					plugin.getLogger().info(
							"Couldn't parse record with entity id: " + sen);
				}
			}
		} catch (Exception ex) {
			// Any other exception ends parsing, and records already put remain.
			plugin.getLogger().info(
					"Couldn't parse config file.\n " + ex.toString());
		}
	}

	/**
	 * Return current config
	 * @return HashMap containing configuration
	 */
	public HashMap<Integer, DropChance> getDrops() {
		return drops;
	}
}
