/*
 * Filters chat, sign text and commands against rules read from the plugin configuration, and
 * applies per-player cooldowns through CooldownManager. Chat is checked in a fixed order: an
 * active CHAT cooldown, too many capitals, too many digits, then banned phrases from
 * messages_piar. The first failing check cancels the message. Commands are keyed by their
 * upper-cased first word. An active cooldown blocks a command, and listed commands have their
 * arguments checked for banned phrases. A command's cooldown length comes from the groups section
 * for the player's highest-priority PermissionsEx group.
 */
package ua.evsario.dflag;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.bukkit.PermissionsEx;

import ua.evsario.api.cooldowns.CooldownManager;

public class Listener implements org.bukkit.event.Listener
{
    /**
     * HIGHEST priority runs after lower-priority listeners, so this cancellation takes effect over
     * their decisions.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void chat(AsyncPlayerChatEvent e)
    {
        if(CooldownManager.has(e.getPlayer().getName(), "CHAT"))
        {
            // The remaining seconds from CooldownManager fill the <delay> placeholder in both the
            // chat message and the title.
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("messagechat").replace("<delay>",String.valueOf(CooldownManager.getLeft(e.getPlayer().getName(),"CHAT")))));
            TitleAPI.TitleSpeed.SPEED.sendTitle(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("messagetitle").replace("<delay>",String.valueOf(CooldownManager.getLeft(e.getPlayer().getName(),"CHAT")))));
            e.setCancelled(true);
            return;
        }
        if(checkCaps(Manager.getInstance().getConfig().getInt("maxmsg_kaps"), e.getMessage()))
        {
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("maxmsg_msg")));
            e.setCancelled(true);
            return;
        }
        if(checkNumbers(Manager.getInstance().getConfig().getInt("maxmsg_numbers"), e.getMessage()))
        {
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("maxnumbers_msg")));
            e.setCancelled(true);
            return;
        }
        if(checkPiar(e.getMessage()))
        {
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("messagechatpiar")));
            TitleAPI.TitleSpeed.SPEED.sendTitle(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("messagetitlepiar")));
            e.setCancelled(true);
            return;
        }
        // The cooldown starts only after every check has passed, so a rejected message does not
        // restart the wait.
        CooldownManager.create(e.getPlayer().getName(), "CHAT", Manager.getInstance().getConfig().getInt("chat_delay"));
    }
    @EventHandler(priority = EventPriority.HIGHEST)
    public void sign(SignChangeEvent e)
    {
        // A banned phrase on any of the sign's lines cancels the whole sign edit.
        if(checkPiar(e.getLines()))
        {
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("messagechatpiar")));
            TitleAPI.TitleSpeed.SPEED.sendTitle(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("messagetitlepiar")));
            e.setCancelled(true);
        }
    }
    @EventHandler(priority = EventPriority.HIGHEST)
    public void command(PlayerCommandPreprocessEvent e)
    {
        // cmd keeps the leading slash: "/Spawn home" gives "/spawn". The cooldown key is then
        // "/SPAWN", while config lookups use the lower-case form.
        String cmd = e.getMessage().toLowerCase().split(" ")[0];
        if(CooldownManager.has(e.getPlayer().getName(), cmd.toUpperCase()))
        {
            e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("cmdchat").replace("<delay>",String.valueOf(CooldownManager.getLeft(e.getPlayer().getName(),cmd.toUpperCase())))));
            TitleAPI.TitleSpeed.SPEED.sendTitle(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("cmdtitle").replace("<delay>",String.valueOf(CooldownManager.getLeft(e.getPlayer().getName(),cmd.toUpperCase())))));
            e.setCancelled(true);
            return;
        }
        if(Manager.getInstance().getConfig().getStringList("commands_piar").contains(cmd))
        {
            // Only the text after the command word is checked, obtained by replacing that word
            // with an empty string.
            if(checkPiar(e.getMessage().replace(e.getMessage().split(" ")[0], "")))
            {
                e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("messagechatpiar")));
                TitleAPI.TitleSpeed.SPEED.sendTitle(e.getPlayer(), ChatColor.translateAlternateColorCodes('&', Manager.getInstance().getConfig().getString("messagetitlepiar")));
                e.setCancelled(true);
                return;
            }
        }
        // playerGroup is null when the player belongs to no group.
        String playerGroup = getMainDonate(e.getPlayer());
        // The group must appear under groups, and the command must appear as a key under that
        // group. Commands not listed for the group get no cooldown.
        if(Manager.getInstance().getConfig().getConfigurationSection("groups").contains(playerGroup) && Manager.getInstance().getConfig().getConfigurationSection("groups." + playerGroup).contains(cmd))
        {
            // The cooldown length in seconds is read from groups.<group>.<command>.
            CooldownManager.create(e.getPlayer().getName(), cmd.toUpperCase(), Manager.getInstance().getConfig().getInt("groups." + playerGroup + "." + cmd));
        }
    }
    /**
     * Picks the group with the largest priority.<name> value. getInt returns 0 for a missing key,
     * so unlisted groups count as priority 0. The comparison is strict, so on a tie the earlier
     * group wins. Example: default at 1 and vip at 5 gives vip.
     */
    public String getMainDonate(Player player)
    {
        String playerGroup = null;
        int playerLevel = Integer.MIN_VALUE;
        for(PermissionGroup group: PermissionsEx.getUser(player).getGroups())
        {
            if(Manager.getInstance().getConfig().getInt("priority." + group.getName()) > playerLevel)
            {
                playerLevel = Manager.getInstance().getConfig().getInt("priority." + group.getName());
                playerGroup = group.getName();
            }
        }
        return playerGroup;
    }
    /*
    PIAR FILTER
     */
    public boolean checkPiar(String message)
    {
        // Each phrase in messages_piar is matched case-insensitively as a substring, and the first
        // hit returns true.
        for(String piar: Manager.getInstance().getConfig().getStringList("messages_piar"))
        {
            if(message.toLowerCase().contains(piar.toLowerCase()))
                return true;
        }
        return false;
    }
    /**
     * Returns true as soon as any element contains a banned phrase.
     */
    public boolean checkPiar(String[] args)
    {
        for(String msg: args)
        {
            if(checkPiar(msg))
                return true;
        }
        return false;
    }
    /**
     * Counts Latin A-Z and Cyrillic А-Я and Ё capitals. With max 5, "HELLO World" has 6 capitals
     * and is rejected.
     */
    private boolean checkCaps(int max ,String text)
    {
        int caps = text.replaceAll("[^A-ZА-ЯЁ]+", "").length();
        return caps > max;
    }
    /**
     * Counts ASCII digits only, and the result is true when the count exceeds max.
     */
    private boolean checkNumbers(int max ,String text)
    {
        int digits = text.replaceAll("[^0-9]+", "").length();
        return digits > max;
    }
}
