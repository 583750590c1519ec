/*
 * Serves as the plugin entry point. On enable it stores the instance the other classes reach
 * through getInstance, writes the default config if absent, binds the title and flag commands,
 * registers the listener and starts the timed item clearing. The timer repeats every 21 ticks and
 * shows a countdown title to online players before each clear.
 */
package ua.evsario.dflag;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Manager extends JavaPlugin
{
    private static Manager manager = null;

    public void onEnable()
    {
        // This must be set before the commands and listener run, because they all call
        // getInstance.
        manager = this;
        saveDefaultConfig();
        getCommand("title").setExecutor(new TitleCommand());
        getCommand("flag").setExecutor(new FlagCommand());
        Bukkit.getPluginManager().registerEvents(new Listener(), this);
        start();
    }
    public void start()
    {
        new BukkitRunnable()
        {
            long last_clear = System.currentTimeMillis();
            int i = 0;
            boolean clear = false;
            @Override
            public void run()
            {
                if(clear)
                {
                    if (i == 0)
                    {
                        Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', manager.getConfig().getString("messages.clearComplite").replace("{items}", String.valueOf(clearItems()))));
                        clear = false;
                        last_clear = System.currentTimeMillis();
                    } else {
                        for (Player player : Bukkit.getOnlinePlayers())
                        {
                            TitleAPI.sendFullTitle(player, 20, 20, 20, "§c" + i, "&aОчистка произойдет через");
                        }
                        i--;
                    }
                    return;
                }
                // With autoclear 300, once 300 seconds have passed the timer sets clear with i =
                // 3. The next runs show titles 3, 2 and 1, the fourth run clears and broadcasts,
                // and last_clear then restarts the wait.
                if( (System.currentTimeMillis() - last_clear) / 1000 >= manager.getConfig().getInt("autoclear"))
                {
                    clear = true;
                    i = 3;
                }
            }
        }.runTaskTimer(this,0, 21);
    }
    /**
     * Removes every dropped item entity in all loaded worlds and returns how many were removed.
     */
    public int clearItems()
    {
        int items = 0;
        for(World world: Bukkit.getWorlds())
        {
            for(Entity ent: world.getEntities())
            {
                if(ent instanceof Item)
                {
                    ent.remove();
                    items++;
                }
            }
        }
        return items;
    }

    /**
     * Returns null until onEnable has run.
     */
    public static Manager getInstance()
    {
        return manager;
    }
}
