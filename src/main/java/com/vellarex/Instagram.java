/*
 * Answers the instagram command by sending the text stored under instagram.contenido in the shared
 * configuration, with & colour codes turned into chat colours. Players see %PLAYER% replaced by
 * their own name, while other senders get the text unchanged.
 */
package com.vellarex;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Instagram implements CommandExecutor{
	   
    private MClass plugin;
    private FileConfiguration config;
    
	public Instagram(MClass instance,FileConfiguration config) {
		this.plugin = instance;
		this.config = config;
	}
	@Override
	public boolean onCommand(CommandSender sender,Command cmd,String label,String[] args) {
		
		if(cmd.getName().equalsIgnoreCase("instagram")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				// Every %PLAYER% is replaced, so '&dFollow us, %PLAYER%' for a player named Alex
				// reaches him as 'Follow us, Alex' in light purple.
				String contenido = this.config.getString("instagram.contenido").replaceAll("%PLAYER%", p.getName());
				p.sendMessage(ChatColor.translateAlternateColorCodes('&',contenido));
			}else {
				// Non-player senders have no name to insert, so the placeholder is left in the
				// message.
				String contenido = this.config.getString("instagram.contenido");
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',contenido));
			}
	
		}
		
		// Returning true means Bukkit never prints the usage line, even when the command name does not
		// match.
		return true;	
	}

}
