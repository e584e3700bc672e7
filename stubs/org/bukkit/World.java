// Stand-in, not the real server API.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Entity;

public class World
{
	public final List<Entity> entities = new ArrayList<>();
}
