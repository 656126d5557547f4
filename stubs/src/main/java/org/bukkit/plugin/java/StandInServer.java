package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server that hosts Bukkit plug-ins, the host's part and no more. Run in a server
 * folder, it loads each jar in plugins/, then reads commands from standard input, one a line:
 * "discord" is typed at the console, "Steve /discord" by a player named Steve. "stop", or the end
 * of the input, disables the plug-ins.
 */
public class StandInServer {

	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		File folder = new File(".");
		File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()), folder);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.dispatch(line);
		}
		server.stop();
	}

	/**
	 * Loads the plug-in whose plugin.yml the loader holds, with its data folder in the server
	 * folder's plugins/, and calls its onLoad, then its onEnable. Its commands can also be typed
	 * with the plug-in's name before them, as "vellarex:discord".
	 */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader, File serverFolder) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, PluginCommand> own = new HashMap<>();
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			own.put(name, new PluginCommand(name));
			commands.put(((String) description.get("name")).toLowerCase() + ":" + name, own.get(name));
		}
		// A later plug-in takes over a bare name already used; Bukkit keeps the first.
		commands.putAll(own);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(new File(new File(serverFolder, "plugins"), (String) description.get("name")), own);
		plugins.add(plugin);
		plugin.onLoad();
		plugin.onEnable();
	}

	/** Runs one line typed at the console, or by the player it names before a slash command. */
	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = Bukkit.getConsoleSender();
		if (words.length > 1 && words[1].startsWith("/")) {
			sender = new StandInPlayer(words[0]);
			words = Arrays.copyOfRange(words, 1, words.length);
			words[0] = words[0].substring(1);
		}
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command");
		} else {
			// The result is ignored; Bukkit sends the usage line when it is false.
			command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** A player on the stand-in server: what he is sent prints as "[name] text". */
	private static class StandInPlayer implements Player {

		private final String name;

		StandInPlayer(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}
	}
}
