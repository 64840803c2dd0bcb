/*
 * Tests flag play in a two-player game. A Red player one block from the blue base takes the flag,
 * which leaves the base and makes him glow. Carrying it to x -40 scores a point for Red, shown on
 * the sidebar and in chat, and puts the banner back. A carrier killed at the origin leaves the
 * banner there, and a Blue touch sends it home. A carrier killed far below the world returns the
 * flag straight to its base.
 */
package me.garnonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class FlagTest extends CtfTest {
    @Test
    void stealAndCaptureScoresAPoint() {
        startGame("A", "B");
        Player red = onTeam("Red");
        World ctf = server.getWorld("ctf");
        // z 6 is one block from the banner at (20, 65, 5), close enough for a pickup.
        red.teleport(new Location(ctf, 20, 65, 6));
        server.tick(1);
        assertSame(red, GameProperties.blueFlagCarrier());
        assertEquals(Material.AIR, ctf.getBlockAt(20, 65, 5).getType());
        // Reads only the first active effect, so glowing must be the only one or come first.
        assertEquals(PotionEffectType.GLOWING, red.getActivePotionEffects().iterator().next().getType());
        red.teleport(new Location(ctf, -40, 65, 0));
        server.tick(2);
        assertEquals(1, GameProperties.redTeamScore());
        assertTrue(server.show(red.getName()).contains("Red=1"));
        assertTrue(red.getActivePotionEffects().isEmpty());
        assertEquals(Material.BLUE_BANNER, ctf.getBlockAt(20, 65, 5).getType());
        assertTrue(output().contains(red.getName() + " captured the blue flag!"));
    }

    @Test
    void droppedFlagsReturnHome() {
        startGame("A", "B");
        Player red = onTeam("Red");
        Player blue = onTeam("Blue");
        World ctf = server.getWorld("ctf");
        // a dead carrier drops the flag where he lies
        red.teleport(new Location(ctf, 20, 65, 5));
        server.tick(1);
        red.teleport(new Location(ctf, 0, 64, 0));
        red.setHealth(0);
        server.tick(2);
        assertEquals(Material.BLUE_BANNER, ctf.getBlockAt(0, 64, 0).getType());
        assertTrue(output().contains(red.getName() + " dropped the blue flag"));
        // its own team touches it: back to its base
        blue.teleport(new Location(ctf, 1, 64, 0));
        // x 1 is one block from the dropped banner at the origin.
        server.tick(2);
        assertEquals(Material.AIR, ctf.getBlockAt(0, 64, 0).getType());
        assertEquals(GameProperties.blueFlagLocationBase(), GameProperties.blueFlagCurrentLocation());
        // a carrier dying in the void: the flag goes back to its base
        blue.teleport(new Location(ctf, -20, 65, 5));
        server.tick(1);
        // y -80 is below the world's lowest height, -64 in this world.
        blue.teleport(new Location(ctf, 0, -80, 0));
        blue.setHealth(0);
        server.tick(2);
        assertTrue(GameProperties.redFlagOnGround());
        assertEquals(GameProperties.redFlagLocationBase(), GameProperties.redFlagCurrentLocation());
        assertNull(GameProperties.redFlagCarrier());
    }
}
