// Stands in for Bukkit's Server and the game server: it enables the jars in plugins/ and turns typed kills into deaths.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Concrete and runnable here, whereas Bukkit's Server is an interface.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		List<JavaPlugin> plugins = new ArrayList<>();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
			Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
			plugin.init(server, new File("plugins", (String) description.get("name")));
			// Enabled right after loading; Bukkit calls onLoad first, this stub never does.
			plugin.onEnable();
			plugins.add(plugin);
		}
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
			if (!line.startsWith("kill "))
				continue;
			EntityType type = EntityType.valueOf(line.substring(5).trim().toUpperCase());
			EntityDeathEvent event = new EntityDeathEvent(() -> type, new ArrayList<>());
			server.pluginManager.callEvent(event);
			System.out.println(type + " died, drops: " + event.getDrops());
		}
		for (JavaPlugin plugin : plugins)
			plugin.onDisable();
	}
}
