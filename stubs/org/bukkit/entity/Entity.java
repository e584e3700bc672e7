// Stand-in, not the real server API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;

/**
 * A class here; in Bukkit, Entity is an interface.
 */
public class Entity
{
	private final Location location;

	public Entity(Location location)
	{
		this.location = location;
	}

	public Location getLocation()
	{
		return location;
	}

	public List<Entity> getNearbyEntities(double x, double y, double z)
	{
		List<Entity> near = new ArrayList<>();
		for (Entity e : location.world.entities)
		{
			Location l = e.location;
			if (e != this && Math.abs(l.x - location.x) <= x && Math.abs(l.y - location.y) <= y
					&& Math.abs(l.z - location.z) <= z)
				near.add(e);
		}
		return near;
	}
}
