/*
 * Tests the DropPlusPlus plug-in on the Bukkit stubs: enable must come first, as it writes the
 * optional config.yml, installs the log filter and enables the plug-in; each test then checks
 * captured log messages, the parsed drops map, or what kill's death event collects.
 */
package velvoria.dpp;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DropPlusPlusTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	final List<String> logged = new ArrayList<>();
	final DropPlusPlusPlugin plugin = new DropPlusPlusPlugin();
	final Server server = new Server();
	File configFile;

	// enables the plug-in as the server does, on a config.yml holding drop, or none when null
	void enable(String drop) throws Exception {
		File folder = tmp.newFolder("DropPlusPlus");
		configFile = new File(folder, "config.yml");
		if (drop != null)
			Files.write(configFile.toPath(), ("drop: {" + drop + "}").getBytes());
		plugin.init(server, folder);
		// Set before onEnable so the enable messages are caught; add returns true, so every record
		// still gets logged.
		plugin.getLogger().setFilter(record -> logged.add(record.getMessage()));
		plugin.onEnable();
	}

	String kill(EntityType type) {
		// Entity has one method, so a lambda is the dying mob; drops starts empty, so only what
		// handlers add shows up.
		EntityDeathEvent event = new EntityDeathEvent(() -> type, new ArrayList<>());
		server.getPluginManager().callEvent(event);
		return event.getDrops().toString();
	}

	@Test
	public void firstStartParsesAndWritesDefaults() throws Exception {
		enable(null);
		assertTrue(logged.contains("DropPlusPlus enabled."));
		assertEquals(352, plugin.config.getDrops().get(51).getItemId());
		String written = new String(Files.readAllBytes(configFile.toPath()));
		assertTrue(written, written.contains("entity_id: [51, 54]") && written.contains("max_amount: [3, 1]"));
	}

	@Test
	public void deathOfTypeWithRecordGetsItsDropOnly() throws Exception {
		enable("entity_id: [54], item_id: [265], chance: [100], max_amount: [3]");
		// Fifty kills check that each stack stays within 1 to the max_amount of 3.
		for (int i = 0; i < 50; i++)
			assertTrue(kill(EntityType.ZOMBIE).matches("\\[[1-3] IRON_INGOT\\]"));
		assertEquals("[]", kill(EntityType.PIG));
	}

	@Test
	public void recordRules() throws Exception {
		// The test expects two records from six ids: abc is logged and skipped, 51's chance of -30
		// reads back as 30, the later 50 replaces the first with item 265, and 52 and 90 leave
		// none.
		enable("entity_id: [50, abc, 51, 52, 50, 90], item_id: [264, 352, 352, 288, 265, 352],"
				+ " chance: [100, 100, -30, 101, 100, 100], max_amount: [1, 1, 2, 1, 4]");
		assertTrue(logged.contains("Couldn't parse record with entity id: abc"));
		assertEquals(2, plugin.config.getDrops().size());
		assertEquals(30, plugin.config.getDrops().get(51).getChance());
		assertEquals(265, plugin.config.getDrops().get(50).getItemId());
	}

	@Test
	public void missingListEndsParse() throws Exception {
		enable("entity_id: [54], item_id: [265], chance: [100], max_amount: none");
		assertTrue(logged.get(0).startsWith("Couldn't parse config file"));
		assertTrue(plugin.config.getDrops().isEmpty());
	}

	@Test
	public void disableLogsDisabled() throws Exception {
		enable(null);
		plugin.onDisable();
		assertEquals("DropPlusPlus disabled.", logged.get(logged.size() - 1));
	}
}
