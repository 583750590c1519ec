/*
 * Runs the flag command. A sender without the flag.use permission gets the configured
 * noPermissions message. With no argument or an unknown one, the sender sees the usage line. The
 * clear argument removes dropped items and reports how many were removed, and reload rereads the
 * plugin configuration.
 */
package ua.evsario.dflag;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class FlagCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if(!sender.hasPermission("flag.use"))
        {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("messages.noPermissions")));
            return true;
        }
        if(args.length == 0){sender.sendMessage("§c/flag <clear/reload>"); return true;}
        switch(args[0].toLowerCase())
        {
            case "clear":
                // The {items} placeholder in the configured message is replaced with the count
                // returned by clearItems, which has already removed those entities.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("messages.clearComplite").replace("{items}", String.valueOf(Manager.getInstance().clearItems()))));
                break;
            case "reload":
                Manager.getInstance().reloadConfig();
                sender.sendMessage("§aConfiguration reloaded");
                break;
            default:
                sender.sendMessage("§c/flag <clear/reload>");
                break;
        }
        // Returning true on every path means Bukkit never prints the command's own usage text from
        // plugin.yml.
        return true;
    }
}
