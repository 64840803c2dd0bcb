/*
 * Drives one flag game through its lifecycle, using static state shared with GameProperties,
 * Players and KitSelectorPage. startGame resets both flags to their bases, heals each listed
 * player and teleports them to a team spawn from the YAML config, then marks the game running and
 * starts the timer. pauseGame and resumeGame only flip the paused flag and broadcast the change.
 * endGame clears flag state, announces the result from the two team scores and empties
 * inventories, then GameCleanup schedules the lobby return, world reload and queue reset.
 */
package me.garnonix;

import java.util.ArrayList;
import java.util.List;

import me.garnonix.InventoryPages.KitSelectorPage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class GameManager extends JavaPlugin {
    static YamlHandler yamlHandler = new YamlHandler();
    /**
     * Read once when the class loads, so the game world and team spawns used by startGame do not
     * pick up later config edits, while GameCleanup reads the file afresh each time.
     */
    static values val = yamlHandler.readYaml();
    public static void startGame() {
        GameProperties.setBlueFlagOnGround(true);
        GameProperties.setRedFlagOnGround(true);
        // place each flag at its base
        GameProperties.setBlueFlagCurrentLocation(GameProperties.blueFlagLocationBase());
        GameProperties.setRedFlagCurrentLocation(GameProperties.redFlagLocationBase());

        // teleport each player to their team's spawn and open the kit selector
        World gameWorld = Bukkit.getWorld(val.getGameWorld());

        for (Player p : Players.getPlayers()) {
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_COW_BELL, 1,1);
            p.setHealth(20);
            p.setFoodLevel(20);
            // A player whose team is neither "Red" nor "Blue" is not teleported but still gets the
            // kit selector.
            if (Teams.getTeam(p).equals("Red")) {
                p.teleport(new Location(gameWorld, val.getRedTeamSpawnX(), val.getRedTeamSpawnY(), val.getRedTeamSpawnZ()));
            } else if (Teams.getTeam(p).equals("Blue")) {
                p.teleport(new Location(gameWorld, val.getBlueTeamSpawnX(), val.getBlueTeamSpawnY(), val.getBlueTeamSpawnZ()));
            }
            new KitSelectorPage().SelectKit(p);
        }

        // declare the game is running
        GameProperties.setMainGameRunning(true);

        // set the length of the game in minutes
        GameProperties.setMinutesUntilGameEnd(GameProperties.gameDuration());

        // begin running the game timer
        Runnable.gameTimer(0, GameProperties.gameDuration());
    }

    public static void pauseGame() {
        GameProperties.setGamePaused(true);
        Bukkit.broadcastMessage(ChatColor.GREEN +"Game Paused");
    }

    public static void resumeGame() {
        GameProperties.setGamePaused(false);
        Bukkit.broadcastMessage(ChatColor.GREEN +"Game Resumed");
    }

    public static void endGame() {
        // remove the glow from players
        for (Player p : Players.getPlayers()) {
            p.removePotionEffect(PotionEffectType.GLOWING);
        }

        GameProperties.setBlueFlagCarrier(null);
        GameProperties.setRedFlagCarrier(null);
        // reset the flag location back
        FlagLogic.removeBlueFlag(GameProperties.blueFlagCurrentLocation());
        FlagLogic.removeRedFlag(GameProperties.redFlagCurrentLocation());
        GameProperties.setRedFlagCurrentLocation(null);
        GameProperties.setBlueFlagCurrentLocation(null);
        GameProperties.setRedFlagOnGround(false);
        GameProperties.setBlueFlagOnGround(false);
        GameProperties.setMainGameRunning(false);
        GameProperties.setGamePaused(false);

        // Strict comparisons send equal scores, including 0 to 0, to the tie branch, and every
        // branch moves all players to spectator mode.
        if (GameProperties.blueTeamScore() > GameProperties.redTeamScore()) {
            for (Player p : Players.getPlayers()) {
                p.sendMessage(ChatColor.BLUE + "Blue" + ChatColor.GREEN + " Team Wins!");
                p.setGameMode(GameMode.SPECTATOR);
            }
        } else if (GameProperties.redTeamScore() > GameProperties.blueTeamScore()) {
            for (Player p : Players.getPlayers()) {
                p.sendMessage(ChatColor.RED + "Red" + ChatColor.GREEN + " Team Wins!");
                p.setGameMode(GameMode.SPECTATOR);
            }
        } else {
            for (Player p : Players.getPlayers()) {
                p.sendMessage(ChatColor.GREEN + "Tie Game!");
                p.setGameMode(GameMode.SPECTATOR);
            }
        }
        for (Player p : Players.getPlayers()){
            p.getInventory().clear();
            // The player is in kitsSelected only while closeInventory runs and is taken out again
            // right after.
            KitSelectorPage.kitsSelected.add(p);
            p.closeInventory();
            KitSelectorPage.kitsSelected.remove(p);

        }

        GameCleanup();
    }

    /**
     * Runs after endGame has already reset flag and running state; the delayed task is scheduled
     * for 200 ticks and reads the config again, so any lobby spawn change made since the class
     * loaded is used.
     */
    public static void GameCleanup() {
        // schedule everything to run after 10 seconds
        new BukkitRunnable() {
            public void run() {
                values val = new YamlHandler().readYaml();

                // teleport all players in the game back to the spawn point -> lobby
                World spawnWorld = Bukkit.getWorld(val.getSpawnWorld());
                KitSelectorPage.resetKitsSelected();
                // iterate over a copy so changes to the original set during teleporting
                // cannot cause a concurrent modification exception
                List<Player> playersCopy = new ArrayList<>(Players.getPlayers());
                for (Player p : playersCopy) {
                    if(p != null && p.isOnline()) {
                        p.teleport(new Location(spawnWorld, val.getSpawnLocX(), val.getSpawnLocY(), val.getSpawnLocZ()));
                    }
                }
                // Cleared only after the loop over the copy has finished, so every player still
                // online is teleported before the shared list is emptied.
                Players.getPlayers().clear();

                // hide the scoreboard
                Teams.hideAllScoreBoard();
                // reload the game world
                ResetWorld.reloadWorld();
                // reset the game running state

                preGameQueue.ResetGameRunning();

                // reset the start up state
                preGameQueue.resetStartUpState();

            }
        }.runTaskLater(GarnoNix.getInstance(), 200);
    }
}
