// Stand-in, not the real server; it is the console too.
package org.bukkit;

import java.util.*;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads and enables the plugin's main class, then reads standard input: "join" lines add players,
 * and "sender command args" lines call the plugin's onCommand for declared commands.
 */
public class StandInServer implements CommandSender
{
	private final World world = new World();
	private final Map<String, CommandSender> senders = new HashMap<>();
	private final JavaPlugin plugin;

	public StandInServer() throws Exception
	{
		senders.put("console", this);
		plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().yaml.getString("main")).newInstance();
		plugin.onEnable();
	}

	public void sendMessage(String message)
	{
		System.out.println(ChatColor.stripColor(message));
	}

	public boolean hasPermission(String permission)
	{
		return true;
	}

	public void line(String line)
	{
		String[] w = line.trim().split(" +");
		if (w[0].equals("join"))
		{
			try
			{
				Player p = new Player(w[1], new Location(world, Double.valueOf(w[2]), Double.valueOf(w[3]),
						Double.valueOf(w[4])), Double.valueOf(w[5]), Arrays.asList(w).subList(6, w.length));
				world.entities.add(p);
				senders.put(w[1], p);
				return;
			} catch (RuntimeException ex)
			{
			}
		} else if (w.length > 1 && senders.containsKey(w[0]) && plugin.getDescription().yaml.contains("commands." + w[1]))
		{
			plugin.onCommand(senders.get(w[0]), new Command(w[1]), w[1], Arrays.copyOfRange(w, 2, w.length));
			return;
		}
		System.out.println("Unknown: " + line);
	}

	public static void main(String[] args) throws Exception
	{
		StandInServer server = new StandInServer();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
			server.line(in.nextLine());
	}
}
