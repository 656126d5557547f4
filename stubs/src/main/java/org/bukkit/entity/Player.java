package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for Bukkit's Player: a sender with a name. */
public interface Player extends CommandSender {

	String getName();
}
