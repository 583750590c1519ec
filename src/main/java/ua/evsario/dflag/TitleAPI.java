/*
 * Shows titles to a player after turning '&' colour codes in both lines into section-sign codes.
 * TitleSpeed holds one fixed set of tick timings and sends a title with an empty subtitle through
 * sendFullTitle.
 */
package ua.evsario.dflag;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TitleAPI
{
    public static void sendFullTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle)
    {
        player.sendTitle(ChatColor.translateAlternateColorCodes('&', title), ChatColor.translateAlternateColorCodes('&', subtitle), fadeIn, stay, fadeOut);
    }

    public enum TitleSpeed
    {
        /**
         * In ticks, 20 to a second: half a second fading in, two seconds shown, half a second
         * fading out.
         */
        SPEED(10, 40, 10);

        private final int fadeIn, stay, fadeOut;

        TitleSpeed(int fadeIn, int stay, int fadeOut)
        {
            this.fadeIn = fadeIn;
            this.stay = stay;
            this.fadeOut = fadeOut;
        }

        public void sendTitle(Player player, String title)
        {
            sendFullTitle(player, fadeIn, stay, fadeOut, title, "");
        }
    }
}
