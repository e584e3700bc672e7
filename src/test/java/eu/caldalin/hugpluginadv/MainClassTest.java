/*
 * Drives the plugin through StandInServer text lines and checks what it prints. Before each test
 * the config file is deleted and System.out is redirected into a buffer. A fresh server therefore
 * writes default settings, and every message, sound, effect and health change lands in that shared
 * buffer. The expect method feeds lines to the current server and asserts only on the tail of the
 * buffer. Tests that edit the file do so between server starts or before a reload command, so the
 * plugin picks up the edited text.
 */
package eu.caldalin.hugpluginadv;

import static org.junit.Assert.assertTrue;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.StandInServer;
import org.junit.Before;
import org.junit.Test;

public class MainClassTest
{
	private static final File CONFIG = new File("plugins/HugPlugin/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private StandInServer server;

	// No config.yml; Bob stands 3 blocks from Ann, outside the radius of 2.
	@Before
	public void start() throws Exception
	{
		// Deleting first makes each test start from defaults; File.delete just returns false when
		// no file exists.
		CONFIG.delete();
		// Redirecting before the server is built also captures the start-up messages printed by
		// onEnable.
		System.setOut(new PrintStream(out));
		server = new StandInServer();
		expect("", "join Ann 0 64 0 6 hugplugin.hug hugplugin.heal", "join Bob 3 64 0 8");
	}

	private void expect(String printed, String... lines)
	{
		for (String line : lines)
			server.line(line);
		// endsWith checks only the tail, so earlier output such as the start-up lines is ignored,
		// and an empty printed string always passes.
		assertTrue(out.toString().endsWith(printed));
	}

	private String edit(String from, String to) throws Exception
	{
		String yml = new String(Files.readAllBytes(CONFIG.toPath()));
		Files.write(CONFIG.toPath(), yml.replace(from, to).getBytes());
		// Returns the text before the replacement, so a caller can match the defaults exactly as
		// they were written.
		return yml;
	}

	@Test
	public void startWritesDefaultsAndKeepsEdits() throws Exception
	{
		expect("config was read.\n[Hugplugin] The Plugin was started. Counter has been set to 0.\n");
		assertTrue(edit("don''t", "can''t").matches("(?s)# Settings for Hugplugin.*huggedPlayer.*hugPlayer.*fail.*"
				+ "noPermission.*hugcount.*radius: 2.*sound: true.*particle: true\n?"));
		// A second server reads the edited file, so the message that follows shows whether the
		// edit survived the next start.
		server = new StandInServer();
		expect("Bob: You can't have permission.\n", "join Bob 3 64 0 8", "Bob hug");
	}

	@Test
	public void hugTakesTheCloserPlayerHealsOrNotAndCounts()
	{
		expect("Ann: You have sucessfully hugged Cid.\nAnn#Ann#Cid: You were hugged by Ann.\nCid#Cid#Ann health 20.0\n"
				.replace("#", " sees HEART at 0.0 64.0 0.0\n") + "Cid health 20.0\nAnn hears LEVEL_UP\nCid hears LEVEL_UP\n",
				"join Cid 1 64 1 8 hugplugin.hug", "join Dan 2 64 -1 8", "Ann hug");
		expect("Cid hears ORB_PICKUP\nAnn hears ORB_PICKUP\nBob: HugPlugin v1.0 by PluginAuthor "
				+ "for hugserver.example\nBob: Since the last restart 4 players have hugged.\n", "Cid hug", "Bob hugcount");
	}

	@Test
	public void hugFails()
	{
		expect("Ann: No Player was found close to you!\n[HugPlugin] This command can't be run from console.\n", "Ann hug",
				"console hug");
	}

	@Test
	public void reloadFollowsTheFile() throws Exception
	{
		// String.replace changes every occurrence, so all settings that read true become false.
		edit("true", "false");
		// Every ": 2" becomes ": 12", which widens the radius so that Cid at 14 blocks can reach
		// Bob at 3.
		edit(": 2", ": 12");
		expect("Bob: You don't have permission.\n[HugPlugin-Reload] The Config was reloaded sucessfully.\n", "join Cid 14 64 0 8 "
				+ "hugplugin.hug hugplugin.heal", "Bob hug reload", "console hug reload");
		expect("hugged Bob.\nBob: You were hugged by Cid.\nCid health 20.0\nBob health 20.0\n", "Cid hug");
	}
}
