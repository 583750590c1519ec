package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;

/** Stand-in for Bukkit's JavaPlugin. */
public abstract class JavaPlugin
{
    private final ConfigurationSection description = ConfigurationSection.load(getClass().getResourceAsStream("/plugin.yml"));
    private final File configFile = new File("plugins/" + description.getString("name") + "/config.yml");
    private final Map<String, Command> commands = new HashMap<>();
    private volatile ConfigurationSection config;

    public abstract void onEnable();

    public Command getCommand(String name)
    {
        return description.contains("commands." + name) ? commands.computeIfAbsent(name, key -> new Command()) : null;
    }

    public void saveDefaultConfig()
    {
        configFile.getParentFile().mkdirs();
        try
        {
            if (!configFile.exists())
            {
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
            }
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public ConfigurationSection getConfig()
    {
        if (config == null)
        {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig()
    {
        // Unlike Bukkit, no defaults from the jar's config.yml are added, so a key missing from
        // the file reads as null or 0.
        config = ConfigurationSection.load(configFile);
    }
}
