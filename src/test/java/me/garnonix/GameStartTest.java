/*
 * Checks a two-player start. The countdown announces 75 down to 1 seconds, then one player is Red
 * at x -30 and the other Blue at x 30. Both see the Select Kit menu, the banners stand on the
 * bases from the flags table, and the sidebar shows 20 minutes left.
 */
package me.garnonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class GameStartTest extends CtfTest {
    @Test
    void countdownThenTeamsFlagsSpawnsAndKitMenu() {
        startGame("A", "B");
        assertTrue(output().contains("[A] Game starting in 75 seconds..."));
        assertTrue(output().contains("[A] Game starting in 1 seconds..."));
        Player red = onTeam("Red");
        Player blue = onTeam("Blue");
        assertEquals(-30, red.getLocation().getBlockX());
        assertEquals(30, blue.getLocation().getBlockX());
        assertEquals("Select Kit", red.getOpenInventory().getTitle());
        assertEquals("Select Kit", blue.getOpenInventory().getTitle());
        World ctf = server.getWorld("ctf");
        assertEquals(Material.RED_BANNER, ctf.getBlockAt(-20, 65, 5).getType());
        assertEquals(Material.BLUE_BANNER, ctf.getBlockAt(20, 65, 5).getType());
        assertTrue(server.show("A").contains("Minutes left=20"));
    }
}
