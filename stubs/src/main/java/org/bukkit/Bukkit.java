package org.bukkit;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's static server access, with only what the plug-in calls: the console
 * sender, whose messages print on standard output.
 */
public final class Bukkit {

	private static final CommandSender CONSOLE = message -> System.out.println(message);

	private Bukkit() {
	}

	public static CommandSender getConsoleSender() {
		return CONSOLE;
	}
}
