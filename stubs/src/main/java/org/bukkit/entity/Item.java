package org.bukkit.entity;

import org.bukkit.World;

/** Stand-in for a dropped item. */
public class Item extends Entity
{
    public Item(World world)
    {
        super(world);
    }
}
