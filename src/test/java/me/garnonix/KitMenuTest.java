/*
 * Tests the kit menu. Clicking slot 0 closes it and gives the bow kit, with the bow in slot 0 and
 * a chainmail helmet in slot 39; closing the menu without a choice reopens it on the next tick.
 * With four players, only the first Red to click slot 2 gets the elytra, worn in chest slot 38.
 * The second Red gets none and sees a barrier there, while Blue still gets its own.
 */
package me.garnonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class KitMenuTest extends CtfTest {
    @Test
    void clickGivesTheKitAndClosingReopens() {
        startGame("A", "B");
        server.click("A", 0);
        Player a = server.getPlayer("A");
        assertNull(a.getOpenInventory());
        assertEquals(Material.BOW, a.getInventory().getItem(0).getType());
        assertEquals(Material.CHAINMAIL_HELMET, a.getInventory().getItem(39).getType());
        server.getPlayer("B").closeInventory();
        server.tick(1);
        assertEquals("Select Kit", server.getPlayer("B").getOpenInventory().getTitle());
    }

    @Test
    void oneAirRaiderPerTeam() {
        startGame("A", "B", "C", "D");
        Player red = onTeam("Red");
        Player otherRed = Players.getPlayers().stream().filter(p -> p != red && Teams.getTeam(p).equals("Red")).findFirst().orElseThrow();
        server.click(red.getName(), 2);
        server.click(otherRed.getName(), 2);
        server.click(onTeam("Blue").getName(), 2);
        assertEquals(Material.ELYTRA, red.getInventory().getItem(38).getType());
        assertEquals(Material.ELYTRA, onTeam("Blue").getInventory().getItem(38).getType());
        assertNull(otherRed.getInventory().getItem(38));
        assertEquals(Material.BARRIER, otherRed.getOpenInventory().getTopInventory().getItem(2).getType());
    }
}
