/*
 * Sets up the plugin. On enable it makes sure config.yml exists and reads it once. For each of
 * eleven sections whose habilitado flag is true, it binds the command of the same name to an
 * executor that prints that section's contenido text. All executors share the one
 * FileConfiguration obtained here, and console banners mark the load, enable and disable stages.
 */
package com.vellarex;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MClass extends JavaPlugin{
	
	/**
	 * Static handle to the running plugin. It is only assigned in onEnable, so it is still null
	 * while onLoad runs.
	 */
	public static MClass instance;
	
	/**
	 * Bukkit calls this before onEnable, and it only prints a coloured banner to the console.
	 */
	public void onLoad() {
		   	
		   Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a================================================"));
	 	   Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a        VellaRex Plugin loading"));
	 	   Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a            by Nerivox"));
	 	   Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a================================================")); 
	       
	}
	
	
	public void onEnable() {
		
		
		this.instance = this;
	
		// When config.yml is absent, copyDefaults plus saveConfig writes the defaults packaged
		// with the plugin to disk. An existing file is left as it is, so an admin's edits survive
		// restarts.
		File config = new File(getDataFolder() + File.separator + "config.yml");
		if(!config.exists()) {
			  getConfig().options().copyDefaults(true);
			  saveConfig(); 
		}
		
	
		// The configuration is read once and passed to every executor, and each executor looks up
		// its contenido text every time its command runs.
		final FileConfiguration config2 = getConfig();
		
		
		
    	// getString returns the text of a YAML boolean, so both true and 'true' enable the
    	// command. Any other value leaves the command with no executor, and Bukkit then uses the
    	// plugin's own onCommand, which returns false and shows the usage line. Each block below
    	// follows this pattern.
    	if (config2.getString("youtubers.habilitado").equals("true")){
    		
    		
    		getCommand("youtubers").setExecutor(new Youtubers(this,config2));
    		
    		
    	}
    	if (config2.getString("discord.habilitado").equals("true")){
    		
    		
    		getCommand("discord").setExecutor(new Discord(this,config2));
    			
    	}
    	if (config2.getString("webpage.habilitado").equals("true")){
    		
    		
    		getCommand("webpage").setExecutor(new Webpage(this,config2));
    		
    		
    	}
    	if (config2.getString("store.habilitado").equals("true")){
    		
    		
    		getCommand("store").setExecutor(new Store(this,config2));
    		
    		
    	}
    	if (config2.getString("teamspeak.habilitado").equals("true")){
    		
    		
    		getCommand("teamspeak").setExecutor(new Teamspeak(this,config2));
    		
    		
    	}
    	if (config2.getString("twitter.habilitado").equals("true")){
    		
    		
    		getCommand("twitter").setExecutor(new Twitter(this,config2));
    		
    		
    	}
    	if (config2.getString("youtube.habilitado").equals("true")){
    		
    		
    		getCommand("youtube").setExecutor(new Youtube(this,config2));
    		
    		
    	}
    	if (config2.getString("tutorial.habilitado").equals("true")){
    		
    		
    		getCommand("tutorial").setExecutor(new Tutorial(this,config2));
    		
    	}
    	if (config2.getString("instagram.habilitado").equals("true")){
    		
    		
    		getCommand("instagram").setExecutor(new Instagram(this,config2));
    		
    	}
    	if (config2.getString("facebook.habilitado").equals("true")){
    		
    		
    		getCommand("facebook").setExecutor(new Facebook(this,config2));
    		
    	}
    	if (config2.getString("foro.habilitado").equals("true")){
    		
    		
    		getCommand("foro").setExecutor(new Foro(this,config2));
    		
    	}
   		
		// This banner is printed only after every enabled command has been bound, so it marks the
		// end of setup.
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a================================================"));
 	   	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a        VellaRex Plugin Starting"));
    	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a                by Nerivox"));
    	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a================================================"));
	}
	
	
	/**
	 * Performs no cleanup and only prints the closing banner.
	 */
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a================================================"));
 	   	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a        VellaRex Plugin end"));
    	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a                by Nerivox"));
    	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"&a================================================"));
   		
	}
		
}
