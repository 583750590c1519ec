package org.bukkit.configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YAML configuration (UTF-8): paths split at '.'. */
public class ConfigurationSection
{
    private final Object root;

    public ConfigurationSection(Object root)
    {
        this.root = root;
    }

    public static ConfigurationSection load(InputStream in)
    {
        return new ConfigurationSection(new Yaml().load(in));
    }

    public static ConfigurationSection load(File file)
    {
        try (InputStream in = new FileInputStream(file))
        {
            return load(in);
        }
        catch (IOException e)
        {
            // as in Bukkit, a missing file is an empty configuration
            return new ConfigurationSection(null);
        }
    }

    private Object get(String path)
    {
        Object value = root;
        for (String key : path.split("\\."))
        {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public boolean contains(String path)
    {
        return get(path) != null;
    }

    public String getString(String path)
    {
        return Objects.toString(get(path), null);
    }

    public int getInt(String path)
    {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<String> getStringList(String path)
    {
        Object value = get(path);
        // Elements are kept as they are, so a number in the list does not become a String, unlike
        // Bukkit, which turns numbers and other simple values into strings.
        return value instanceof List ? new ArrayList<>((List<String>) value) : new ArrayList<>();
    }

    public ConfigurationSection getConfigurationSection(String path)
    {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection(value) : null;
    }
}
