// Stand-in, not the real server API.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
	private final PluginDescriptionFile description = new PluginDescriptionFile();
	private final File file = new File("plugins/" + description.yaml.getString("name"), "config.yml");
	private FileConfiguration config;

	/**
	 * Both are abstract here, whereas Bukkit gives them default bodies.
	 */
	public abstract void onEnable();

	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);

	public PluginDescriptionFile getDescription()
	{
		return description;
	}

	public FileConfiguration getConfig()
	{
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig()
	{
		config = new FileConfiguration(file);
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save(file);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
