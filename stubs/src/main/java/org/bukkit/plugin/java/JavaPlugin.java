// Stands in for Bukkit's JavaPlugin, the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private Logger logger;
	private FileConfiguration config;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
		this.logger = Logger.getLogger(dataFolder.getName());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public Logger getLogger() {
		return logger;
	}

	public FileConfiguration getConfig() {
		if (config == null)
			config = new FileConfiguration(new File(dataFolder, "config.yml"),
					getClass().getResourceAsStream("/config.yml"));
		return config;
	}

	/**
	 * Bukkit logs a failed save; here save's UncheckedIOException propagates.
	 */
	public void saveConfig() {
		getConfig().save();
	}
}
