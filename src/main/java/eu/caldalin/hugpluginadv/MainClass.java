/*
 * Adds /hug and /hugcount commands to a Bukkit server. On enable, readConfig writes default
 * messages and settings into the plugin config and saves it. /hug picks the closest player inside
 * a box of the configured radius, then messages both players and can show hearts, heal both and
 * play a sound. Each hug adds two to an in-memory counter that /hugcount reports and that starts
 * at zero for each new plugin instance.
 */
package eu.caldalin.hugpluginadv;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MainClass extends JavaPlugin
{

	/**
	 * Counts players involved in hugs, two per successful hug; it is never saved.
	 */
	private int counter = 0;

	public void onEnable()
	{
		readConfig();
		System.out.println("[Hugplugin] The Plugin was started. Counter has been set to " + counter + ".");
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		Player p = null;
		if (sender instanceof Player)
		{
			p = (Player) sender;
		}

		if (command.getName().equalsIgnoreCase("hug"))
		{

			// Checked before the player test so the console can reload the config too.
			if (args.length == 1 && args[0].equalsIgnoreCase("reload"))
			{
				if (sender.hasPermission("hugplugin.reload"))
				{
					reloadConfig();
					print(sender, "&d[HugPlugin-Reload] &7The Config was reloaded sucessfully.");
					return true;
				} else
				{
					print(sender, getConfig().getString("hug.noPermission"));
					return true;
				}
			}

			if (p != null)
			{
				if (p.hasPermission("hugplugin.hug"))
				{

					try
					{
						int rad = this.getConfig().getInt("setting.radius");
						// Each radius is a half-extent of a box around the player, so with radius
						// 2 a player 2 blocks away on every axis (about 3.46 blocks in a straight
						// line) still counts.
						List<Entity> nearEnt = p.getNearbyEntities(rad, rad, rad);
						List<Player> players = new ArrayList<Player>();

						for (Entity e : nearEnt)
						{
							if (e instanceof Player)
							{
								players.add((Player) e);
							}
						}

						// closest player by squared distance; stays null if none is found
						Player nearest = null;
						// Squared distance; any player in the box can be the nearest.
						double nearestdistance = Double.MAX_VALUE;
						Location loc = p.getLocation();

						for (Player player : players)
						{
							double curdis = loc.distanceSquared(player.getLocation());
							if (curdis < nearestdistance)
							{
								nearestdistance = curdis;
								nearest = player;
							}
						}
						// With no player nearby, nearest is null and printName throws a
						// NullPointerException, so the catch prints hug.fail and no later step
						// runs.
						printName(p, nearest, getConfig().getString("hug.hugPlayer"));

						if (getConfig().getBoolean("setting.particle"))
						{
							p.spigot().playEffect(loc, Effect.HEART, 1, 1, 3, 3, 3, 40, 100, 5);
							p.spigot().playEffect(loc, Effect.HEART, 1, 1, 1, 2, 1, 40, 100, 5);
						}

						printName(nearest, p, getConfig().getString("hug.huggedPlayer"));
						if (getConfig().getBoolean("setting.particle"))
						{
							// Shown to the hugged player but placed at the hugger's location.
							nearest.spigot().playEffect(loc, Effect.HEART, 1, 1, 3, 3, 3, 40, 100, 5);
							nearest.spigot().playEffect(loc, Effect.HEART, 1, 1, 1, 2, 1, 40, 100, 5);
						}

						// Reached only when every earlier step succeeded, so a failed hug never
						// counts.
						counter = counter + 2;

						// Only the hugger's permission decides whether both players are healed.
						if (p.hasPermission("hugplugin.heal"))
						{
							heal(p);
							heal(nearest);
							if (getConfig().getBoolean("setting.sound"))
							{
								p.playSound(loc, Sound.LEVEL_UP, 10, 0);
								nearest.playSound(nearest.getLocation(), Sound.LEVEL_UP, 10, 0);
							}
						} else
						{
							if (getConfig().getBoolean("setting.sound"))
							{
								p.playSound(loc, Sound.ORB_PICKUP, 10, 0);
								nearest.playSound(nearest.getLocation(), Sound.ORB_PICKUP, 10, 0);
							}
						}

					} catch (Exception ex)
					{
						// Covers the no-player case and any other exception thrown earlier in the
						// hug steps.
						print(p, getConfig().getString("hug.fail"));
					}
				} else
				{
					print(p, getConfig().getString("hug.noPermission"));
				}

			} else
			{
				System.out.println("[HugPlugin] This command can't be run from console.");
			}
			return true;

		} else if (command.getName().equalsIgnoreCase("hugcount"))
		{
			print(sender, "&d&lHugPlugin&r&7 v" + this.getDescription().getVersion() + " by PluginAuthor for hugserver.example");
			printCount(sender, counter, getConfig().getString("hugcount"));

			return true;
		}

		// False makes Bukkit treat the command as unhandled.
		return false;
	}

	private void heal(Player player)
	{
		double health = player.getMaxHealth();
		// Only raises health and never lowers it when it is already at the maximum.
		if (player.getHealth() < health)
			player.setHealth(health);
	}

	private void printName(Player shown, Player inString, String s)
	{
		// The message goes to shown, with %player% replaced by inString's name.
		print(shown, s.replace("%player%", inString.getName()));
	}

	private void printCount(CommandSender shown, int count, String s)
	{
		// Concatenating with an empty string turns the count into text, so 6 becomes "6".
		print(shown, s.replace("%count%", count + ""));
	}

	private void print(CommandSender p, String s)
	{
		// Turns & codes such as &d into chat colours before sending.
		p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
	}

	public void readConfig()
	{
		// Loads the file from disk first so existing values override the defaults added below.
		reloadConfig();

		FileConfiguration c = getConfig();

		c.options().header("Settings for Hugplugin - View PluginPage on Spigot for more information - You can use colorcodes, for example '&1'");
		c.addDefault("hug.huggedPlayer", "&dYou were hugged by &e&l%player%&d.");
		c.addDefault("hug.hugPlayer", "&dYou have sucessfully hugged &e&l%player%&d.");
		c.addDefault("hug.fail", "&cNo Player was found close to you!");
		c.addDefault("hug.noPermission", "&cYou don't have permission.");
		c.addDefault("hugcount", "&dSince the last restart &e&l%count% &dplayers have hugged.");
		c.addDefault("setting.radius", 2);
		c.addDefault("setting.sound", true);
		c.addDefault("setting.particle", true);

		// Writes any missing default keys into the config so saveConfig stores a complete file.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();

		System.out.println("[Hugplugin] The config was read.");
	}

}
