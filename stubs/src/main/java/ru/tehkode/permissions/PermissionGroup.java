package ru.tehkode.permissions;

/** Stand-in for a PermissionsEx group. */
public class PermissionGroup
{
    private final String name;

    public PermissionGroup(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
