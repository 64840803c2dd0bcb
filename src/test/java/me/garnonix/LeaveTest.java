/*
 * Checks that a Red carrier quitting a four-player game, which keeps going, announces the return
 * and clears the blue flag's carrier. The banner goes back on the blue base, and the player leaves
 * the player list with his team reading "None".
 */
package me.garnonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LeaveTest extends CtfTest {
    @Test
    void carrierQuittingReturnsTheFlag() {
        startGame("A", "B", "C", "D");
        Player red = onTeam("Red");
        red.teleport(new Location(server.getWorld("ctf"), 20, 65, 5));
        server.tick(1);
        server.quit(red.getName());
        server.tick(2);
        assertTrue(output().contains(red.getName() + " left the game: blue flag returned"));
        assertNull(GameProperties.blueFlagCarrier());
        assertEquals(Material.BLUE_BANNER, server.getWorld("ctf").getBlockAt(20, 65, 5).getType());
        assertFalse(Players.getPlayers().contains(red));
        assertEquals("None", Teams.getTeam(red));
    }
}
