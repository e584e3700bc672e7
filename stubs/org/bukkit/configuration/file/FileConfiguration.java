// Stand-in, not the real server API.
package org.bukkit.configuration.file;

import java.io.File;
import java.util.Arrays;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class FileConfiguration
{
	private final YamlConfiguration yaml;

	/**
	 * Built here directly from a file, whereas Bukkit's FileConfiguration is abstract and has no
	 * such constructor.
	 */
	public FileConfiguration(File file)
	{
		yaml = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
	}

	public String getString(String path)
	{
		return yaml.getString(path);
	}

	public int getInt(String path)
	{
		return yaml.getInt(path);
	}

	public boolean getBoolean(String path)
	{
		return yaml.getBoolean(path);
	}

	public void addDefault(String path, Object value)
	{
		yaml.addDefault(path, value);
	}

	public Options options()
	{
		return new Options();
	}

	public void save(File file) throws Exception
	{
		file.getParentFile().mkdirs();
		yaml.save(file);
	}

	public class Options
	{
		public void header(String header)
		{
			yaml.getOptions().setHeader(Arrays.asList(header));
		}

		public void copyDefaults(boolean copy)
		{
			yaml.getOptions().setCopyDefaults(copy);
		}
	}
}
