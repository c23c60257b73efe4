package velvoria.dpp;

import java.util.logging.Logger;

import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * DropPlusPlus plugin allows you to set custom drops for specific entities in your Server through the config.yml file
 *
 */

public class DropPlusPlusPlugin extends JavaPlugin {
    
    final Logger log = Logger.getLogger("Minecraft");
    /**
     * The listener and config are created with the plugin and read each other only after onEnable.
     */
    final Listener killListener = new DPPKillListener(this);
    final Configuration config = new Configuration(this);      

    /**
     * Called when the plugin is enabled
     */
    public void onEnable() { 
    	// find plugin manager
        PluginManager pm = getServer().getPluginManager();
        //parse configuration
        config.parseConfig();
        //register listeners
        pm.registerEvents(killListener, this);
        getLogger().info("DropPlusPlus enabled.");
        //copy default configuration and save it
        getConfig().options().copyDefaults(true);
        // Writes missing default keys to the file on disk; the drops already parsed are not
        // re-read.
        saveConfig();
    }
    

    /**
     * Called when the plugin is disabled
     */
    public void onDisable() { 
    	getLogger().info("DropPlusPlus disabled.");
    }
}
