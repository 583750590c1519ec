package org.bukkit.entity;

import org.bukkit.World;

/** Stand-in for a Minecraft entity. */
public class Entity
{
    private final World world;

    public Entity(World world)
    {
        this.world = world;
        world.entities.add(this);
    }

    public void remove()
    {
        world.entities.remove(this);
    }
}
