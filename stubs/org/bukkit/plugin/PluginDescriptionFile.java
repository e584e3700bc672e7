// Stand-in, not the real server API.
package org.bukkit.plugin;

import java.io.InputStreamReader;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class PluginDescriptionFile
{
	/**
	 * Bukkit exposes no such field; it parses the plugin.yml stream passed to its constructor.
	 */
	public final YamlConfiguration yaml = YamlConfiguration
			.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));

	public String getVersion()
	{
		return yaml.getString("version");
	}
}
