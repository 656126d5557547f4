package org.bukkit.command;

/** Stand-in for Bukkit's PluginCommand: a command that plugin.yml declares, and its executor. */
public class PluginCommand extends Command {

	/**
	 * Starts null; Bukkit starts it as the owning plug-in.
	 */
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
