/*
 * Tests the queue before a game. The ctf command moves a player to the ctf world at height 80,
 * removes potion effects and leaves only a written book in slot 0. A second command is refused,
 * and an eleventh player is told the game is full. Once the ten have started, late players are
 * told a game is running and stay out of the player list. Three players get the odd-count cancel
 * and no game.
 */
package me.garnonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class QueueTest extends CtfTest {
    @Test
    void joiningTheQueue() {
        Player a = server.join("A", null);
        a.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 100, 0));
        a.getInventory().addItem(new ItemStack(Material.STONE));
        server.command("A", "ctf");
        assertEquals("ctf", a.getWorld().getName());
        assertEquals(80, a.getLocation().getBlockY());
        assertTrue(a.getActivePotionEffects().isEmpty());
        assertEquals(Material.WRITTEN_BOOK, a.getInventory().getItem(0).getType());
        assertNull(a.getInventory().getItem(1));
    }

    @Test
    void refusedWhenQueuedFullOrRunning() {
        queue("P0", "P1", "P2", "P3", "P4", "P5", "P6", "P7", "P8", "P9");
        server.command("P0", "ctf");
        assertTrue(output().contains("[P0] You are already in the queue"));
        queue("P10");
        assertTrue(output().contains("[P10] The game is full!"));
        server.tick(1600);
        server.command("P10", "ctf");
        assertTrue(output().contains("[P10] There is a game currently running!"));
        assertFalse(Players.getPlayers().contains(server.getPlayer("P10")));
    }

    @Test
    void oddCountCancelsAndWaits() {
        startGame("A", "B", "C");
        assertTrue(output().contains("[C] Canceled: Odd player count detected."));
        assertFalse(GameProperties.mainGameRunning());
        // Queues D and waits out another countdown; four players is an even count, so the game
        // starts.
        startGame("D");
        assertTrue(GameProperties.mainGameRunning());
    }
}
