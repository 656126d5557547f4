package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor, with only what the plug-in calls: the translation of
 * alternate colour codes into the section sign that chat clients read.
 */
public final class ChatColor {

	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	private ChatColor() {
	}

	/** Turns altColorChar followed by a colour or format code into the section sign and that code. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			// Keeps the code's case; Bukkit lowercases it.
			if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
				chars[i] = '\u00A7';
			}
		}
		return new String(chars);
	}
}
