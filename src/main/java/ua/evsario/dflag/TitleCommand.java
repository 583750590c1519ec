/*
 * Handles /title. A sender without title.use gets the configured messages.noPermissions text, and
 * a sender with no arguments gets the usage line. Otherwise the arguments are joined with spaces
 * and shown as a title to every online player, so '/title &aHello all' reaches each of them as
 * §aHello all.
 */
package ua.evsario.dflag;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TitleCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        if(!sender.hasPermission("title.use"))
        {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("messages.noPermissions")));
            return true;
        }
        if(args.length == 0){sender.sendMessage("§c/title <text>"); return true;}
        for(Player player: Bukkit.getOnlinePlayers())
        {
            TitleAPI.TitleSpeed.SPEED.sendTitle(player, String.join(" ", args));
        }
        return true;
    }
}
