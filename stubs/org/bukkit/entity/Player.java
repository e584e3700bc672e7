// Stand-in, not the real server API.
package org.bukkit.entity;

import java.util.Collection;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.*;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender
{
	private final String name;
	private final Collection<String> permissions;
	private double health;

	public Player(String name, Location location, double health, Collection<String> permissions)
	{
		super(location);
		this.name = name;
		this.health = health;
		this.permissions = permissions;
	}

	public String getName()
	{
		return name;
	}

	public boolean hasPermission(String permission)
	{
		return permissions.contains(permission);
	}

	public void sendMessage(String message)
	{
		show(": " + ChatColor.stripColor(message));
	}

	public void playSound(Location location, Sound sound, float volume, float pitch)
	{
		show(" hears " + sound);
	}

	public double getMaxHealth()
	{
		// Fixed at 20 here, whereas Bukkit reads the player's max-health attribute.
		return 20;
	}

	public double getHealth()
	{
		return health;
	}

	public void setHealth(double health)
	{
		// There is no range check here, unlike Bukkit, which throws for values outside 0 to max
		// health.
		show(" health " + (this.health = health));
	}

	public Spigot spigot()
	{
		return new Spigot();
	}

	public class Spigot
	{
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX, float offsetY,
				float offsetZ, float speed, int particleCount, int radius)
		{
			show(" sees " + effect + " at " + location.x + " " + location.y + " " + location.z);
		}
	}

	private void show(String s)
	{
		System.out.println(name + s);
	}
}
