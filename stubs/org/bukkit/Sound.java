// Stand-in, not the real server API.
package org.bukkit;

public enum Sound
{
	LEVEL_UP, ORB_PICKUP
}
