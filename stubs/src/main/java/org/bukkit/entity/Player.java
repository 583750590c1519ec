package org.bukkit.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.command.CommandSender;

/** Stand-in for a Minecraft player: keeps and prints what it is sent. */
public class Player implements CommandSender
{
    public final List<String> messages = new CopyOnWriteArrayList<>();
    public final List<String> titles = new CopyOnWriteArrayList<>();
    public boolean op;
    private final String name;

    public Player(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public boolean hasPermission(String permission)
    {
        // Only op decides here; Bukkit also weighs permission defaults and attachments.
        return op;
    }

    public void sendMessage(String message)
    {
        messages.add(message);
        System.out.println(name + ": " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut)
    {
        titles.add(title + " / " + subtitle);
        System.out.println(name + " title: " + title + " / " + subtitle);
    }
}
