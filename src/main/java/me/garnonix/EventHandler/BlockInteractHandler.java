/*
 * Stops tracked players from breaking or placing blocks near either team's flag base, and from
 * placing near either team's configured netherite block. For each event it takes the block's
 * offset from each of these points and cancels the event if the offset is within the protection
 * radius. The radius comes from GameProperties.flagBuildProtection(), and the netherite
 * coordinates and world name come from a values object read once from YAML. Breaking is also
 * refused at each flag's current location, and placing crafting tables is refused everywhere.
 */
package me.garnonix.EventHandler;

import me.garnonix.GameProperties;
import me.garnonix.Helpers;
import me.garnonix.Players;
import me.garnonix.YamlHandler;
import me.garnonix.values;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockInteractHandler implements Listener {

    /**
     * Static, so the YAML is read once when the class loads; later edits to the file are not seen
     * by this class.
     */
    static YamlHandler yamlHandler = new YamlHandler();
    static values val = yamlHandler.readYaml();
    /**
     * Resolved by name when the listener is constructed. Bukkit.getWorld gives null if no such
     * world is loaded at that moment, and that null goes into the netherite Locations built below.
     */
    World gameWorld = Bukkit.getWorld(val.getGameWorld());
    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {

        // Only tracked players are restricted; anyone else breaks blocks with no checks here.
        if(Players.getPlayers().contains(e.getPlayer())) {
            // Offsets must be strictly below distance. With 3, a block at first and third offsets
            // 2 and 2 is cancelled, but one at 3 and 0 is not. With protection off, distance 1
            // leaves only offset 0 on both.
            int distance = 3;
            if(!GameProperties.flagBuildProtection()) {
                distance = 1;
            }

            Block b = e.getBlock();

            // Skipped while no base is set. Only the first and third entries of the offset array
            // are compared, so the second plays no part.
            if (GameProperties.blueFlagLocationBase() != null) {
                int x = Helpers.get3AxisDistance(b.getLocation(), GameProperties.blueFlagLocationBase())[0];
                int z = Helpers.get3AxisDistance(b.getLocation(), GameProperties.blueFlagLocationBase())[2];

                if (x < distance && z < distance) {
                    e.setCancelled(true);
                }
            }
            if(GameProperties.redFlagLocationBase() != null) {
                int x = Helpers.get3AxisDistance(b.getLocation(), GameProperties.redFlagLocationBase())[0];
                int z = Helpers.get3AxisDistance(b.getLocation(), GameProperties.redFlagLocationBase())[2];

                if (x < distance && z < distance) {
                    e.setCancelled(true);
                }
            }

            // Matches the exact location where each flag currently is, whatever the distance. No
            // check ever sets cancelled back to false, so any hit stands.
            if(b.getLocation().equals(GameProperties.blueFlagCurrentLocation()) || b.getLocation().equals(GameProperties.redFlagCurrentLocation())) {
                e.setCancelled(true);
            }
        }
    }
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e) {
        if(Players.getPlayers().contains(e.getPlayer())) {
            int distance = 3;
            if (!GameProperties.flagBuildProtection()) {
                distance = 1;
            }

            Block b = e.getBlock();

            if (GameProperties.blueFlagLocationBase() != null) {
                int x = Helpers.get3AxisDistance(b.getLocation(), GameProperties.blueFlagLocationBase())[0];
                int z = Helpers.get3AxisDistance(b.getLocation(), GameProperties.blueFlagLocationBase())[2];

                // Rebuilt from the cached values on every placement, and tested only while the
                // blue base is set, using the same distance rule as the base.
                Location blue_netherite_block = new Location(gameWorld, val.getBlueNetheriteX(), val.getBlueNetheriteY(), val.getBlueNetheriteZ());
                int blue_netherite_x = Helpers.get3AxisDistance(b.getLocation(), blue_netherite_block)[0];
                int blue_netherite_z = Helpers.get3AxisDistance(b.getLocation(), blue_netherite_block)[2];

                if (x < distance && z < distance) {
                    e.setCancelled(true);
                }

                if (blue_netherite_x < distance && blue_netherite_z < distance) {
                    e.setCancelled(true);
                }
            }
            if (GameProperties.redFlagLocationBase() != null) {
                int x = Helpers.get3AxisDistance(b.getLocation(), GameProperties.redFlagLocationBase())[0];
                int z = Helpers.get3AxisDistance(b.getLocation(), GameProperties.redFlagLocationBase())[2];

                Location red_netherite_block = new Location(gameWorld, val.getRedNetheriteX(), val.getRedNetheriteY(), val.getRedNetheriteZ());
                int red_netherite_x = Helpers.get3AxisDistance(b.getLocation(), red_netherite_block)[0];
                int red_netherite_z = Helpers.get3AxisDistance(b.getLocation(), red_netherite_block)[2];

                if (x < distance && z < distance) {
                    e.setCancelled(true);
                }

                if (red_netherite_x < distance && red_netherite_z < distance) {
                    e.setCancelled(true);
                }
            }

            // Applies anywhere, even outside protected areas.
            if (b.getType() == Material.CRAFTING_TABLE) {
                e.getPlayer().sendMessage("Crafting is not allowed!");
                e.setCancelled(true);
            }
        }
    }
}
