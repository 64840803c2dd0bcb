package me.garnonix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;

class StartTest extends CtfTest {
    @Test
    void pluginIsEnabledWithItsCommandAndListeners() {
        assertSame(JavaPlugin.getPlugin(GarnoNix.class), GarnoNix.getInstance());
        // joining inside the game world while not in a game: sent to the lobby
        assertEquals("world", server.join("A", "ctf").getWorld().getName());
        server.command("A", "ctf");
        assertEquals("ctf", server.getPlayer("A").getWorld().getName());
    }
}
