/*
 * Runs a respawn countdown for listed players while the main game is running, then returns them to
 * play. The player is made a spectator, and a repeating scheduler task parks them just above their
 * team's flag base and shows the seconds left as a title. When the count runs out, the task puts
 * them in survival at their team's configured spawn, clears their inventory and opens kit
 * selection. The config is read once per respawn and captured by the task.
 */
package me.garnonix.EventHandler;

import me.garnonix.GameProperties;
import me.garnonix.InventoryPages.KitSelectorPage;
import me.garnonix.Players;
import me.garnonix.Teams;
import me.garnonix.GarnoNix;
import me.garnonix.YamlHandler;
import me.garnonix.values;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class RespawnHandler implements Listener {
    /**
     * Gives the countdown length in seconds; the team lookup's result is not used, so every player
     * gets 8.
     */
    public int getTimer(Player p) {
        Teams.getTeam(p);
        return 8;
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent e) {
        Player p = e.getPlayer();

        // Only players in the game's player list are handled, so anyone else respawns normally.
        if(Players.getPlayers().contains(p)) {
            if(!GameProperties.mainGameRunning()) {

            }
            else {
                // Spectator mode keeps the player out of play for the whole countdown.
                p.setGameMode(GameMode.SPECTATOR);

                values val = new YamlHandler().readYaml();
                World gameWorld = Bukkit.getWorld(val.getGameWorld());

                // Team names are compared as exact strings; a team other than "Blue" or "Red"
                // schedules no task, so the player stays a spectator.
                if (Teams.getTeam(p).equals("Blue")) {



                    BukkitRunnable task = new BukkitRunnable() {
                        // Both counters start at the same value, so the first run can detect
                        // itself by timer == countDown.
                        int countDown = getTimer(p);
                        int timer = countDown;

                        @Override
                        public void run() {
                            // Only on the first run: clone() is needed because Location.add
                            // changes the location in place, which would shift the stored flag
                            // base; the offset puts the player one block up and half a block along
                            // z.
                            if (timer == countDown) {
                                p.teleport(GameProperties.blueFlagLocationBase().clone().add(0, 1, 0.5));
                            }

                            if (timer > 0) {
                                // Each title stays 21 ticks, one more than the 20-tick period, so
                                // it lasts until the next number replaces it; with 8 the player
                                // sees 8 down to 1.
                                p.sendTitle(Integer.toString(timer), "", 0, 21, 0);
                                timer = timer - 1;
                            } else {
                                // Reached on the ninth run, 8 seconds after the first, once timer
                                // has counted down to 0.
                                p.setGameMode(GameMode.SURVIVAL);
                                p.teleport(new Location(gameWorld, val.getBlueTeamSpawnX(), val.getBlueTeamSpawnY(), val.getBlueTeamSpawnZ()));
                                p.getInventory().clear();
                                new KitSelectorPage().SelectKit(p);
                                this.cancel();
                            }
                        };

                        //count from 8 to 0, then break out of the loop

                    };

                    // A delay of 0 runs the first step at once; after that it runs every 20 ticks,
                    // one second at the normal tick rate.
                    task.runTaskTimer(JavaPlugin.getPlugin(GarnoNix.class), 0, 20);
                }
                else if(Teams.getTeam(p).equals("Red")) {



                    BukkitRunnable task = new BukkitRunnable() {
                        // Same countdown as the Blue task, with the red flag base and red spawn
                        // coordinates.
                        int countDown = getTimer(p);
                        int timer = countDown;
                        @Override
                        public void run() {
                            if(timer == countDown) {
                                p.teleport(GameProperties.redFlagLocationBase().clone().add(0,1,0.5));
                            }

                            if(timer > 0) {
                                p.sendTitle(Integer.toString(timer), "", 0, 21, 0);
                                timer = timer - 1;
                            }
                            else {
                                p.setGameMode(GameMode.SURVIVAL);
                                p.teleport(new Location(gameWorld, val.getRedTeamSpawnX(), val.getRedTeamSpawnY(), val.getRedTeamSpawnZ()));
                                p.getInventory().clear();
                                new KitSelectorPage().SelectKit(p);
                                this.cancel();
                            }
                        };

                        //count from 8 to 0, then break out of the loop

                    };

                    task.runTaskTimer(JavaPlugin.getPlugin(GarnoNix.class), 0, 20);
                }
            }
        }
    }
}
