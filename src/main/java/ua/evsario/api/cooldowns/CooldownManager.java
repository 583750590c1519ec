/*
 * Keeps every cooldown in one static map shared by all callers, keyed as player name, a dot and
 * the key, so a second create for the same pair replaces the first. has and getLeft both read that
 * entry; has is true only when an entry exists and its isLeft() is false.
 */
package ua.evsario.api.cooldowns;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One cooldown per player and key ('.' is in no player name). */
public class CooldownManager
{
    private static final Map<String, Cooldown> cooldowns = new ConcurrentHashMap<>();

    public static void create(String player, String key, int seconds)
    {
        cooldowns.put(player + "." + key, new Cooldown(seconds));
    }

    public static boolean has(String player, String key)
    {
        Cooldown cooldown = cooldowns.get(player + "." + key);
        return cooldown != null && !cooldown.isLeft();
    }

    public static int getLeft(String player, String key)
    {
        // Needs an earlier create for this pair: with no entry, get gives null and this line
        // throws NullPointerException.
        return cooldowns.get(player + "." + key).getLeft();
    }
}
