/*
 * Checks that pausing freezes play. The loop waits until the clock drops to 19, so 1300 ticks (65
 * seconds) would cross another minute if time ran. While paused, a Red player on the blue base
 * neither takes the flag nor sees the clock move; after resuming, one tick lets him take it.
 */
package me.garnonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PauseTest extends CtfTest {
    @Test
    void pausedGameStandsStill() {
        startGame("A", "B");
        while (GameProperties.minutesUntilGameEnd() == 20) {
            server.tick(1);
        }
        GameManager.pauseGame();
        Player red = onTeam("Red");
        red.teleport(new Location(server.getWorld("ctf"), 20, 65, 5));
        server.tick(1300);
        assertTrue(output().contains("[A] Game Paused"));
        assertNull(GameProperties.blueFlagCarrier());
        assertEquals(19, GameProperties.minutesUntilGameEnd());
        GameManager.resumeGame();
        server.tick(1);
        assertTrue(output().contains("[A] Game Resumed"));
        assertSame(red, GameProperties.blueFlagCarrier());
    }
}
