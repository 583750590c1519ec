package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's SignChangeEvent. */
public class SignChangeEvent extends Event
{
    private final String[] lines;

    public SignChangeEvent(Player player, String[] lines)
    {
        super(player);
        this.lines = lines;
    }

    public String[] getLines()
    {
        return lines;
    }
}
