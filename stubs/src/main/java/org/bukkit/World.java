package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Entity;

/** Stand-in for a Minecraft world. */
public class World
{
    public final List<Entity> entities = new CopyOnWriteArrayList<>();

    public List<Entity> getEntities()
    {
        return new ArrayList<>(entities);
    }
}
