package org.bukkit;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** Stand-in for the Minecraft server: one world. */
public final class Bukkit
{
    static final PluginManager pluginManager = new PluginManager();
    static final Map<String, Player> players = new ConcurrentHashMap<>();
    static final List<World> worlds = Collections.singletonList(new World());

    public static PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public static Collection<Player> getOnlinePlayers()
    {
        return players.values();
    }

    public static List<World> getWorlds()
    {
        return worlds;
    }

    /**
     * Returns nothing here, unlike Bukkit, whose broadcastMessage returns the number of
     * recipients.
     */
    public static void broadcastMessage(String message)
    {
        System.out.println("broadcast: " + message);
        for (Player player : players.values())
        {
            player.sendMessage(message);
        }
    }
}
