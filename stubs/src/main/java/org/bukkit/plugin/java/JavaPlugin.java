// Stand-in for Bukkit's JavaPlugin: the server loading it, its data folder and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	final Server server = Server.loading;
	final File dataFolder = server.getDataFolder();
	FileConfiguration config;

	public Server getServer(){
		return server;
	}

	public File getDataFolder(){
		return dataFolder;
	}

	/** Read from config.yml the first time, so that an admin's edits stand. */
	public FileConfiguration getConfig(){
		if(config == null){
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			if(file.exists())
				config.load(file);
		}
		return config;
	}

	public void saveConfig(){
		getConfig().save(new File(dataFolder, "config.yml"));
	}

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
