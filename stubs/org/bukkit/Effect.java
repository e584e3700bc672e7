// Stand-in, not the real server API.
package org.bukkit;

public enum Effect
{
	HEART
}
