// Stand-in, not the real server API.
package org.bukkit;

public class Location
{
	public final World world;
	public final double x, y, z;

	public Location(World world, double x, double y, double z)
	{
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * There is no world check here, unlike Bukkit, which throws when the two locations are in
	 * different worlds.
	 */
	public double distanceSquared(Location o)
	{
		return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
	}
}
