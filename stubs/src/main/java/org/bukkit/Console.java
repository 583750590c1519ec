package org.bukkit;

import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Minecraft server's console: enables the plugin, then runs each line (README.md); a player is online from the first line that names them. */
public class Console
{
    private static JavaPlugin plugin;

    public static void main(String[] args) throws Exception
    {
        enable();
        for (Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine();)
        {
            run(in.nextLine());
        }
        System.exit(0);
    }

    public static void enable() throws ReflectiveOperationException
    {
        String main = ConfigurationSection.load(Console.class.getResourceAsStream("/plugin.yml")).getString("main");
        plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static Player player(String name)
    {
        return Bukkit.players.computeIfAbsent(name, Player::new);
    }

    public static Event run(String line) throws ReflectiveOperationException
    {
        String[] words = line.split(" ", 3);
        Event event;
        switch (words[0])
        {
            case "op":
                player(words[1]).op = true;
                return null;
            case "drop":
                for (int i = Integer.parseInt(words[1]); i > 0; i--)
                {
                    new Item(Bukkit.worlds.get(0));
                }
                return null;
            case "chat":
                event = new AsyncPlayerChatEvent(player(words[1]), words[2]);
                break;
            case "sign":
                event = new SignChangeEvent(player(words[1]), words[2].split("\\|"));
                break;
            case "cmd":
                event = new PlayerCommandPreprocessEvent(player(words[1]), words[2]);
                break;
            default:
                // The console is a Player named CONSOLE with op set, unlike Bukkit, whose console
                // sender is not a Player.
                Player console = new Player("CONSOLE");
                console.op = true;
                command(console, line);
                return null;
        }
        // Handlers run at once on the calling thread, even for AsyncPlayerChatEvent, which Bukkit
        // usually fires from a thread other than the main one.
        Bukkit.pluginManager.callEvent(event);
        System.out.println(line + (event.isCancelled() ? ": cancelled" : ": passed"));
        if (!event.isCancelled() && words[0].equals("cmd"))
        {
            command(event.getPlayer(), words[2].substring(1));
        }
        return event;
    }

    private static void command(CommandSender sender, String line)
    {
        String[] words = line.split(" ");
        Command command = plugin.getCommand(words[0].toLowerCase());
        // An unregistered command does nothing here, where Bukkit answers with an unknown-command
        // message.
        if (command != null)
        {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
