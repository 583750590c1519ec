/*
 * Tests the plugin end to end through the stub Console: enable() removes the config file, writes a
 * PermissionsEx users file and enables the plugin once for the whole class. Each test feeds
 * console lines such as 'chat Name text' or 'cmd Name /command', then checks the last message a
 * player got, the titles recorded for them or whether the event was cancelled. Players and the
 * config file live on from test to test, so each test uses its own player names and undoes its
 * config edits before it ends.
 */
package ua.evsario.dflag;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class DFlagTest
{
    private static final Path CONFIG = Paths.get("plugins/DFlag/config.yml");

    @BeforeClass
    public static void enable() throws Exception
    {
        // Removed first, so enableWritesConfig can only pass if enabling the plugin writes the
        // file again.
        Files.deleteIfExists(CONFIG);
        Path groups = Files.createDirectories(Paths.get("plugins/PermissionsEx")).resolve("permissions.yml");
        // Vip gets the groups default and vip; any other name has no entry here, and the stub then
        // gives it the default group alone.
        Files.write(groups, "users: {Vip: {group: [default, vip]}}".getBytes());
        Console.enable();
    }

    /**
     * The player is the second word, so 'cmd Ann /flag clear' reads Ann's messages; if that player
     * has none, get(-1) throws.
     */
    private static String last(String line) throws Exception
    {
        Console.run(line);
        List<String> messages = Console.player(line.split(" ")[1]).messages;
        return messages.get(messages.size() - 1);
    }

    private static boolean cancelled(String line) throws Exception
    {
        // Only chat, sign and cmd lines return an event; any other line returns null and this
        // throws NullPointerException.
        return Console.run(line).isCancelled();
    }

    private static void config(String from, String to) throws Exception
    {
        // Plain text replacement over the whole file; if from is absent the file is unchanged, and
        // the reload then runs as the op CONSOLE player.
        Files.write(CONFIG, new String(Files.readAllBytes(CONFIG)).replace(from, to).getBytes());
        Console.run("flag reload");
    }

    @Test
    public void enableWritesConfig()
    {
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    public void flagClear() throws Exception
    {
        Console.run("op Ann");
        Console.run("drop 2");
        assertEquals("§aCleared 2 items.", last("cmd Ann /flag clear"));
        assertTrue(Bukkit.getWorlds().get(0).getEntities().isEmpty());
    }

    @Test
    public void flagReload() throws Exception
    {
        config("No permission", "Denied");
        String refused = last("cmd Ron /flag");
        config("Denied", "No permission");
        // Asserted only after the restore, so a failing assertion still leaves the original text
        // for the other tests.
        assertEquals("§cDenied.", refused);
    }

    @Test
    public void flagRefusedOrUsage() throws Exception
    {
        assertEquals("§cNo permission.", last("cmd Guest /flag clear"));
        Console.run("op Flo");
        assertEquals("§c/flag <clear/reload>", last("cmd Flo /flag"));
        assertEquals("§c/flag <clear/reload>", last("cmd Flo /flag what"));
    }

    @Test
    public void title() throws Exception
    {
        assertEquals("§cNo permission.", last("cmd Tim /title hi"));
        Console.run("op Tom");
        assertEquals("§c/title <text>", last("cmd Tom /title"));
        Console.run("title &aHello all");
        assertEquals("[§aHello all / ]", Console.player("Tim").titles.toString());
    }

    @Test
    public void chatFilterAndItsDelay() throws Exception
    {
        assertEquals("§cNo advertising.", last("chat Chat join a.RU"));
        assertFalse(cancelled("chat Chat hello"));
        assertEquals("§cWait 3 s to chat.", last("chat Chat again"));
        assertEquals("[§cNo advertising / , §cWait 3 s / ]", Console.player("Chat").titles.toString());
        assertFalse(cancelled("chat Other hi"));
        assertFalse(cancelled("cmd Chat /home"));
        Thread.sleep(3100);
        assertFalse(cancelled("chat Chat hi"));
    }

    @Test
    public void signFilter() throws Exception
    {
        assertTrue(cancelled("sign Sid hello|visit a.com"));
        assertFalse(cancelled("sign Sid hello|world"));
    }

    @Test
    public void commandFilter() throws Exception
    {
        assertTrue(cancelled("cmd Sam /msg Bob join a.net"));
        assertFalse(cancelled("cmd Sam /msg Bob hi"));
        assertTrue(cancelled("cmd Sam /msg Bob hi"));
        Console.run("cmd Vip /home");
        // The test expects /HOME in capitals to meet the wait that /home just started.
        assertEquals("§cWait 5 s to use it.", last("cmd Vip /HOME"));
    }

    @Test
    public void autoClear() throws Exception
    {
        Console.run("drop 3");
        Player watcher = Console.player("Watcher");
        config("autoclear: 300", "autoclear: 0");
        // Polls every 50 ms for at most 200 rounds, about 10 s, and stops as soon as Watcher has a
        // message.
        for (int i = 0; i < 200 && watcher.messages.isEmpty(); i++)
        {
            Thread.sleep(50);
        }
        config("autoclear: 0", "autoclear: 300");
        String subtitle = " / §aОчистка произойдет через";
        // Three countdown titles, 3, 2 and 1, all with the same subtitle, are expected before the
        // single clear message.
        assertEquals("[§c3" + subtitle + ", §c2" + subtitle + ", §c1" + subtitle + "]", watcher.titles.toString());
        assertEquals("[§aCleared 3 items.]", watcher.messages.toString());
    }

    @Test
    public void capsAndNumbersCountOnlyCapitalsAndDigits() throws Exception
    {
        assertFalse(cancelled("chat C1 ABCDEFGHIJ, a quiet day, is it not?"));
        // The refusal shows that Cyrillic capitals such as Ж are counted too.
        assertEquals("§cToo many capitals.", last("chat C2 ABCDEFGHIJЖ"));
        assertFalse(cancelled("chat D1 12345678 - where??? - ok?"));
        assertEquals("§cToo many digits.", last("chat D2 123456789"));
    }
}
