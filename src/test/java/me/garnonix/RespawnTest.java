/*
 * Checks respawn: a killed Red player comes back as a spectator at his flag base (x -20) and sees
 * a countdown from 8. After 160 ticks (8 seconds) he is in survival at the Red spawn (x -30) with
 * the kit menu open.
 */
package me.garnonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class RespawnTest extends CtfTest {
    @Test
    void spectatorAtTheFlagBaseThenBackAtTheTeamSpawn() {
        startGame("A", "B");
        Player red = onTeam("Red");
        red.setHealth(0);
        server.tick(1);
        server.respawn(red.getName());
        server.tick(1);
        assertEquals(GameMode.SPECTATOR, red.getGameMode());
        assertEquals(-20, red.getLocation().getBlockX());
        assertTrue(output().contains("[" + red.getName() + "] 8"));
        server.tick(8 * 20);
        assertEquals(GameMode.SURVIVAL, red.getGameMode());
        assertEquals(-30, red.getLocation().getBlockX());
        assertEquals("Select Kit", red.getOpenInventory().getTitle());
    }
}
