/*
 * Tests a plug-in by loading it into StandInServer with a fresh temporary server folder, then
 * typing lines as the console or as a player and comparing what is printed with the jar's default
 * config.yml. Standard output is swapped for a buffer before each test; start and type each return
 * only the text printed since the previous call. Each test must call start before typing, because
 * dispatch finds no commands until load has registered them.
 */
package com.vellarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.plugin.java.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/** Runs the plug-in as the stand-in server loads it, in a new server folder each test. */
public class MClassTest {

	/**
	 * Command names that are also top-level sections of the default config.yml, each holding the
	 * text under "contenido".
	 */
	private static final String[] COMMANDS = {"youtubers", "discord", "webpage", "store", "teamspeak",
			"twitter", "youtube", "tutorial", "instagram", "facebook", "foro"};

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit makes a new instance for each test, so every test gets its own server and buffer.
	 */
	private final StandInServer server = new StandInServer();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream console;

	@Before
	public void captureConsole() throws Exception {
		console = System.out;
		// Autoflush pushes each println into the buffer before printed reads it.
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}

	@After
	public void restoreConsole() {
		// Restoring the saved stream keeps later tests' output off this buffer.
		System.setOut(console);
	}

	private String printed() throws Exception {
		// Trim drops the newline that println adds, so one message compares as bare text.
		String text = out.toString("UTF-8").trim();
		out.reset();
		return text;
	}

	private String start() throws Exception {
		server.load(getClass().getClassLoader(), folder.getRoot());
		return printed();
	}

	private String type(String line) throws Exception {
		server.dispatch(line);
		return printed();
	}

	private File config() {
		return new File(folder.getRoot(), "plugins/VellaRex/config.yml");
	}

	private Map<String, Map<String, Object>> defaults() throws Exception {
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			return new Yaml().load(in);
		}
	}

	@Test
	public void startPrintsBannersAndWritesTheDefaultConfig() throws Exception {
		String banners = start();
		assertTrue(banners, banners.contains("\u00A7a        VellaRex Plugin loading"));
		assertTrue(banners, banners.contains("\u00A7a        VellaRex Plugin Starting"));
		try (InputStream written = Files.newInputStream(config().toPath())) {
			assertEquals(defaults(), new Yaml().load(written));
		}
	}

	@Test
	public void playerIsSentEachSectionWithColoursAndHisName() throws Exception {
		start();
		Map<String, Map<String, Object>> defaults = defaults();
		for (String command : COMMANDS) {
			String text = (String) defaults.get(command).get("contenido");
			// A player's messages print as "[Steve] text", with every & turned into the section
			// sign and %PLAYER% into his name.
			assertEquals("[Steve] " + text.replace('&', '\u00A7').replace("%PLAYER%", "Steve"), type("Steve /" + command));
		}
	}

	@Test
	public void consoleIsSentEachSectionWithColoursAndThePlaceholderLeftIn() throws Exception {
		start();
		Map<String, Map<String, Object>> defaults = defaults();
		for (String command : COMMANDS) {
			String text = (String) defaults.get(command).get("contenido");
			assertEquals(text.replace('&', '\u00A7'), type(command));
		}
	}

	@Test
	public void existingConfigIsKeptAndADisabledSectionLeavesItsCommandUnregistered() throws Exception {
		// The "foro" flag is the string 'true', not a boolean; "webpage" is absent, so its text
		// must come from the jar's defaults.
		String own = "discord:\n  habilitado: false\n  contenido: '&cDiscord'\n"
				+ "foro:\n  habilitado: 'true'\n  contenido: '&cForo de %PLAYER%'\n";
		config().getParentFile().mkdirs();
		Files.write(config().toPath(), own.getBytes(StandardCharsets.UTF_8));
		start();
		// Starting must leave an existing file byte for byte as it was.
		assertEquals(own, new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8));
		// With no executor set for discord, dispatch answers "Unknown command".
		assertEquals("[Steve] Unknown command", type("Steve /discord"));
		assertEquals("[Steve] \u00A7cForo de Steve", type("Steve /foro"));
		assertEquals("[Steve] \u00A76Steve, nuestra web: \u00A7bwww.tuservidor.com", type("Steve /webpage"));
	}

	@Test
	public void stopPrintsTheDisableBanner() throws Exception {
		start();
		server.stop();
		assertTrue(printed().contains("\u00A7a        VellaRex Plugin end"));
	}
}
