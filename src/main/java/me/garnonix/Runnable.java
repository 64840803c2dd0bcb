/*
 * Schedules the two repeating game tasks, which share state through GameProperties. A two-tick
 * visual loop refreshes the scoreboard, marks flag carriers, empty bases and dropped flags with
 * dust or smoke, and re-places dropped flags. A per-tick game clock runs capture checks, counts
 * down the minutes and ends the game through GameManager.
 */
package me.garnonix;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Runnable {

    /**
     * Counts unpaused ticks of the current game clock; it is set back to 1 each time gameTimer
     * starts a new clock.
     */
    private static int gameTicksElapsed = 1;


    //Runs every 2 ticks, ex. (updates scoreboard every 2 ticks, particles if player has flag, etc.)

    public static void runEvery2Ticks() {

        new BukkitRunnable() {
            @Override
            public void run() {
                Teams.updateScoreboard();

                for (Player p : Players.getPlayers()) {
                    //Colored dust around a player carrying a flag
                    if (GameProperties.blueFlagCarrier() != null && GameProperties.blueFlagCarrier().equals(p)) {
                        // Pure blue dust: 45 particles spread one block along x and z but not at
                        // all along y, giving a flat cloud at the player's position.
                        Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(0, 0, 255), 1.0f);
                        p.getWorld().spawnParticle(Particle.DUST, p.getLocation(), 45, 1.0D, 0.0D, 1.0D, dustOptions);
                    }
                    if (GameProperties.redFlagCarrier() != null && GameProperties.redFlagCarrier().equals(p)) {
                        Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(255, 0, 0), 1.0f);
                        p.getWorld().spawnParticle(Particle.DUST, p.getLocation(), 45, 1.0D, 0.0D, 1.0D, dustOptions);
                    }
                }

                // Base markers are suppressed while hideScoreboardAndParticles is true; startGame
                // in preGameQueue sets it to false.
                if (!GameProperties.hideScoreboardAndParticles()) {
                    //Black dust above a base whose flag is no longer there
                    if (GameProperties.blueFlagLocationBase() != null && !GameProperties.blueFlagLocationBase().equals(GameProperties.blueFlagCurrentLocation())) {
                        Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(0, 0, 0), 1.0f);
                        // Marks the spot one block above the base; clone keeps add from shifting
                        // the stored base Location itself.
                        Location particleLocation = GameProperties.blueFlagLocationBase().clone().add(0, 1, 0);
                        particleLocation.getWorld().spawnParticle(Particle.DUST, particleLocation, 25, 0.2D, 0.4D, 0.2D, dustOptions);
                    }
                    if (GameProperties.redFlagLocationBase() != null && !GameProperties.redFlagLocationBase().equals(GameProperties.redFlagCurrentLocation())) {
                        Particle.DustOptions dustOptions = new Particle.DustOptions(Color.fromRGB(0, 0, 0), 1.0f);
                        Location particleLocation = GameProperties.redFlagLocationBase().clone().add(0, 1, 0);
                        particleLocation.getWorld().spawnParticle(Particle.DUST, particleLocation, 25, 0.2D, 0.4D, 0.2D, dustOptions);
                    }
                }

                //Smoke column above a dropped flag
                if (GameProperties.blueFlagOnGround() && !GameProperties.blueFlagLocationBase().equals(GameProperties.blueFlagCurrentLocation())) {
                    // A missing current location leaves the whole run for this tick, so the red
                    // checks and the flag re-placing below are skipped as well.
                    if (GameProperties.blueFlagCurrentLocation() == null) return;
                    // Builds a column from 5 to 99 blocks above the dropped flag, centred on its
                    // block by the 0.5 offsets: 95 calls of 2 large smoke particles each.
                    for (int i = 5; i < 100; i++) {
                        GameProperties.blueFlagCurrentLocation().getWorld().spawnParticle(Particle.LARGE_SMOKE, GameProperties.blueFlagCurrentLocation().clone().add(0.5, i, 0.5), 2, 0, 0.3, 0, 0);
                    }
                }
                if (GameProperties.redFlagOnGround() && !GameProperties.redFlagLocationBase().equals(GameProperties.redFlagCurrentLocation())) {
                    if (GameProperties.redFlagCurrentLocation() == null) return;
                    for (int i = 5; i < 100; i++) {
                        GameProperties.redFlagCurrentLocation().getWorld().spawnParticle(Particle.LARGE_SMOKE, GameProperties.redFlagCurrentLocation().clone().add(0.5, i, 0.5), 2, 0, 0.3, 0, 0);
                    }

                }


                // While a flag lies on the ground it is passed to FlagLogic at its current
                // location on every run, which is ten times a second.
                if (GameProperties.blueFlagOnGround()) {
                    FlagLogic.spawnBlueFlag(GameProperties.blueFlagCurrentLocation());
                }
                if (GameProperties.redFlagOnGround()) {
                    FlagLogic.spawnRedFlag(GameProperties.redFlagCurrentLocation());
                }
            }

        }.runTaskTimer(JavaPlugin.getPlugin(GarnoNix.class), 0L, 2L);

    }

    /**
     * Starts the clock after delay ticks and runs it every tick. The game is ended when the
     * minutes reach zero, when fewer than two players remain, or when one team is empty while the
     * other is not. The end checks run even while the game is paused.
     */
    public static void gameTimer(int delay, int durationMins) {
        gameTicksElapsed = 1;
        new BukkitRunnable() {
            @Override
            public void run() {
                if (!GameProperties.isGamePaused()) {
                    FlagLogic.calculateCaptures();
                    gameTicksElapsed++;
                }

                if (!GameProperties.mainGameRunning()) {
                    cancel();
                }

                if (GameProperties.minutesUntilGameEnd() == 0) {
                    GameManager.endGame();
                    cancel();
                    return;
                }

                if (Players.getPlayers().size() < 2) {
                    GameManager.endGame();
                    cancel();
                    return;
                }

                if (Teams.blue.getSize() < 1 && Teams.red.getSize() > 0) {
                    GameManager.endGame();
                    cancel();
                    return;
                }
                if (Teams.red.getSize() < 1 && Teams.blue.getSize() > 0) {
                    GameManager.endGame();
                    cancel();
                    return;
                }

                // 1200 ticks make one minute
                if (!GameProperties.isGamePaused() && gameTicksElapsed % 1200 == 0) {
                    // Example: the counter starts at 1 and is raised before this check, so after
                    // 1199 unpaused runs it reads 1200 and one minute is taken off. Pausing
                    // freezes both the counter and this decrement.
                    GameProperties.setMinutesUntilGameEnd(GameProperties.minutesUntilGameEnd() - 1);
                }
            }

        }.runTaskTimer(JavaPlugin.getPlugin(GarnoNix.class), delay, 1L);
    }
}
