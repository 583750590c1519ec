package ru.tehkode.permissions;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.ConfigurationSection;

/** Stand-in for a PermissionsEx user. */
public class PermissionUser
{
    private final String name;

    public PermissionUser(String name)
    {
        this.name = name;
    }

    public PermissionGroup[] getGroups()
    {
        List<String> names = ConfigurationSection.load(new File("plugins/PermissionsEx/permissions.yml")).getStringList("users." + name + ".group");
        if (names.isEmpty())
        {
            names.add("default");
        }
        return names.stream().map(PermissionGroup::new).toArray(PermissionGroup[]::new);
    }
}
