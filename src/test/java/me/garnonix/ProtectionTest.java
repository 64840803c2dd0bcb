/*
 * Tests building limits in a running game. Near the blue base at (20, 65, 5), a block at (22, 64,
 * 7) cannot be broken but one at (23, 64, 5) can, and the banner itself cannot. Placing near the
 * red base is refused, as are a spot at (42, 65, -2) and a crafting table, which brings a chat
 * warning. Stone beside that table's spot is allowed.
 */
package me.garnonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

class ProtectionTest extends CtfTest {
    @Test
    void noBuildingNearAFlagBase() {
        startGame("A", "B");
        World ctf = server.getWorld("ctf");
        // setType puts the blocks there directly, without the place checks a player's placement
        // goes through.
        ctf.getBlockAt(22, 64, 7).setType(Material.STONE);
        ctf.getBlockAt(23, 64, 5).setType(Material.STONE);
        server.breakBlock("A", 22, 64, 7);
        server.breakBlock("A", 23, 64, 5);
        server.breakBlock("A", 20, 65, 5);
        server.place("A", -18, 66, 3, Material.STONE);
        assertEquals(Material.STONE, ctf.getBlockAt(22, 64, 7).getType());
        assertEquals(Material.AIR, ctf.getBlockAt(23, 64, 5).getType());
        assertEquals(Material.BLUE_BANNER, ctf.getBlockAt(20, 65, 5).getType());
        assertEquals(Material.AIR, ctf.getBlockAt(-18, 66, 3).getType());
    }

    @Test
    void noPlacingNearNetheriteNorCraftingTables() {
        startGame("A", "B");
        World ctf = server.getWorld("ctf");
        server.place("A", 42, 65, -2, Material.STONE);
        server.place("A", 0, 64, 0, Material.CRAFTING_TABLE);
        server.place("A", 0, 64, 1, Material.STONE);
        assertEquals(Material.AIR, ctf.getBlockAt(42, 65, -2).getType());
        assertEquals(Material.AIR, ctf.getBlockAt(0, 64, 0).getType());
        assertEquals(Material.STONE, ctf.getBlockAt(0, 64, 1).getType());
        assertTrue(output().contains("[A] Crafting is not allowed!"));
    }
}
