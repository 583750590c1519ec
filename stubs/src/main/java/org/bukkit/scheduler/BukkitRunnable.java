package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's scheduler: 20 ticks a second. */
public abstract class BukkitRunnable extends TimerTask
{
    public void runTaskTimer(JavaPlugin plugin, long delay, long period)
    {
        // Runs on a daemon timer thread, not on the server's main thread as in Bukkit.
        new Timer(true).scheduleAtFixedRate(this, delay * 50, period * 50);
    }
}
