/*
 * Tests how a game ends. When the 20-minute clock runs out with no score, it is a tie and players
 * become spectators with empty inventories. After 201 more ticks they are back in the lobby with
 * no sidebar, and the ctf world is reloaded from the backup folder, losing files written during
 * play. Other tests check that the next game's clock starts fresh, that the higher score wins, and
 * that one player leaving a two-player game ends it with a single tie message.
 */
package me.garnonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class GameEndTest extends CtfTest {
    @Test
    void clockRunsOutThenLobbyAndWorldRestored() throws Exception {
        File backup = new File(root, "plugins/GarnoNix/backups/ctf");
        backup.mkdirs();
        Files.writeString(new File(backup, "level.dat").toPath(), "backup");
        startGame("A", "B");
        Files.writeString(new File(root, "ctf/changed.dat").toPath(), "changed");
        World played = server.getWorld("ctf");
        // 20 * 60 * 20 = 24000 ticks, that is 20 minutes at 20 ticks a second.
        server.tick(20 * 60 * 20);
        Player a = server.getPlayer("A");
        assertTrue(output().contains("[A] Tie Game!"));
        assertEquals(GameMode.SPECTATOR, a.getGameMode());
        assertNull(a.getInventory().getItem(0));
        server.tick(201);
        assertEquals("world", a.getWorld().getName());
        assertTrue(server.show("A").contains("sidebar: null"));
        // A new World object means the world was unloaded and loaded again, and its blocks start
        // as air, so the old banner is gone.
        assertNotSame(played, server.getWorld("ctf"));
        assertEquals(Material.AIR, server.getWorld("ctf").getBlockAt(20, 65, 5).getType());
        assertTrue(new File(root, "ctf/level.dat").exists());
        assertFalse(new File(root, "ctf/changed.dat").exists());
        server.command("A", "ctf");
        assertEquals("ctf", a.getWorld().getName());
    }

    @Test
    void nextGameGetsAFullFirstMinute() {
        startGame("A", "B");
        server.tick(500);
        GameManager.endGame();
        server.tick(201);
        server.command("A", "ctf");
        server.command("B", "ctf");
        // If the 75-second countdown takes 1500 ticks, 2600 ticks leave the clock 1100 ticks (55
        // seconds) into its first minute, so it still reads 20. 200 more ticks reach 65 seconds
        // and 19; the earlier game's 500 ticks must not shorten this minute.
        server.tick(1600 + 1000);
        assertEquals(20, GameProperties.minutesUntilGameEnd());
        server.tick(200);
        assertEquals(19, GameProperties.minutesUntilGameEnd());
    }

    @Test
    void higherScoreWins() {
        startGame("A", "B");
        GameProperties.setBlueTeamScore(1);
        GameManager.endGame();
        assertTrue(output().contains("[A] Blue Team Wins!"));
        assertTrue(output().contains("[B] Blue Team Wins!"));
    }

    @Test
    void lastPlayerLeavingEndsTheGameOnce() {
        startGame("A", "B");
        server.quit("A");
        server.tick(1);
        // Pieces after a split minus one counts the matches, so this checks exactly one tie
        // message.
        assertEquals(1, output().split("\\[B\\] Tie Game!").length - 1);
    }
}
