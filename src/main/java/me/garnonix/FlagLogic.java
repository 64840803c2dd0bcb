/*
 * Applies the capture-the-flag rules to the state held in GameProperties. For each flag colour
 * that state is a carrier, a current location, an on-ground flag and a base location, and there
 * are also the two team scores. calculateCaptures walks the game players once per call. For each
 * player it first lets a dead carrier drop his flag, then handles pick-ups and returns of flags on
 * the ground, then captures at the netherite blocks whose coordinates come from the YAML values.
 * Every change is written to GameProperties at once, so later players in the same pass see it, and
 * a capture draws the flag's next base from dbHandler.
 */
package me.garnonix;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class FlagLogic {
    static YamlHandler yamlHandler = new YamlHandler();
    /**
     * Read once, when the class is first used, so later changes to the YAML file are not seen by
     * this class.
     */
    static values val = yamlHandler.readYaml();

    /**
     * Replaces whatever block is at the location with a blue banner; the location must not be
     * null, unlike in the remove methods.
     */
    public static void spawnBlueFlag(Location location) {
        location.getBlock().setType(Material.BLUE_BANNER);
    }

    public static void spawnRedFlag(Location location) {
        location.getBlock().setType(Material.RED_BANNER);
    }

    /**
     * A null location does nothing, which is the case while the flag is carried, since a pick-up
     * sets the current location to null. Whatever block stands there becomes air, banner or not.
     */
    public static void removeBlueFlag(Location location) {
        if (location != null) {
            location.getBlock().setType(Material.AIR);
        }
    }

    public static void removeRedFlag(Location location) {
        if (location != null) {
            location.getBlock().setType(Material.AIR);
        }
    }

    // steal, return, capture and drop the flags; runs every tick of a running game
    public static void calculateCaptures() {
        // Players are handled in the set's iteration order and state changes at once. Once one red
        // player takes the blue flag, on-ground is false, so a second red player beside it in the
        // same pass takes nothing.
        for (Player p : Players.getPlayers()) {
            if (p.isDead()) {
                // a dead carrier drops the flag where he lies, the void sends it back to its base
                if (p == GameProperties.blueFlagCarrier()) {
                    GameProperties.setBlueFlagCarrier(null);
                    // Example: a carrier who dies at (10.7, 64.2, -3.4) leaves the flag at block
                    // (10, 64, -4).
                    GameProperties.setBlueFlagCurrentLocation(droppedAt(p, GameProperties.blueFlagLocationBase()));
                    GameProperties.setBlueFlagOnGround(true);
                    tellAll(ChatColor.YELLOW + p.getName() + " dropped the blue flag");
                }
                if (p == GameProperties.redFlagCarrier()) {
                    GameProperties.setRedFlagCarrier(null);
                    GameProperties.setRedFlagCurrentLocation(droppedAt(p, GameProperties.redFlagLocationBase()));
                    GameProperties.setRedFlagOnGround(true);
                    tellAll(ChatColor.YELLOW + p.getName() + " dropped the red flag");
                }
                // A dead player skips everything below, so he can neither take, return nor capture
                // until he is alive again.
                continue;
            }
            if (p.getGameMode() == GameMode.SPECTATOR) {
                continue;
            }
            // A player on neither team gets "None", which matches no branch below, so he can't
            // take or return a flag.
            String team = Teams.getTeam(p);

            // On-ground is tested first because the current location is null while the flag is
            // carried, and the short-circuit keeps that null away from isNextTo.
            if (GameProperties.blueFlagOnGround() && isNextTo(p, GameProperties.blueFlagCurrentLocation())) {
                if (team.equals("Red")) {
                    removeBlueFlag(GameProperties.blueFlagCurrentLocation());
                    GameProperties.setBlueFlagOnGround(false);
                    GameProperties.setBlueFlagCurrentLocation(null);
                    GameProperties.setBlueFlagCarrier(p);
                    // Glowing for Integer.MAX_VALUE ticks lasts until removePotionEffect takes it
                    // away, which this class does on a capture.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, Integer.MAX_VALUE, 0));
                    tellAll(ChatColor.RED + p.getName() + ChatColor.YELLOW + " has the blue flag!");
                } else if (team.equals("Blue") && !GameProperties.blueFlagCurrentLocation().equals(GameProperties.blueFlagLocationBase())) {
                    removeBlueFlag(GameProperties.blueFlagCurrentLocation());
                    GameProperties.setBlueFlagCurrentLocation(GameProperties.blueFlagLocationBase());
                    tellAll(ChatColor.BLUE + p.getName() + ChatColor.YELLOW + " returned the blue flag");
                }
            }
            if (GameProperties.redFlagOnGround() && isNextTo(p, GameProperties.redFlagCurrentLocation())) {
                if (team.equals("Blue")) {
                    removeRedFlag(GameProperties.redFlagCurrentLocation());
                    GameProperties.setRedFlagOnGround(false);
                    GameProperties.setRedFlagCurrentLocation(null);
                    GameProperties.setRedFlagCarrier(p);
                    p.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, Integer.MAX_VALUE, 0));
                    tellAll(ChatColor.BLUE + p.getName() + ChatColor.YELLOW + " has the red flag!");
                } else if (team.equals("Red") && !GameProperties.redFlagCurrentLocation().equals(GameProperties.redFlagLocationBase())) {
                    removeRedFlag(GameProperties.redFlagCurrentLocation());
                    GameProperties.setRedFlagCurrentLocation(GameProperties.redFlagLocationBase());
                    tellAll(ChatColor.RED + p.getName() + ChatColor.YELLOW + " returned the red flag");
                }
            }

            // a capture: the enemy flag brought to the own team's netherite block, the flag moves to a new spot
            if (p == GameProperties.blueFlagCarrier() && isNextTo(p, new Location(p.getWorld(), val.getRedNetheriteX(), val.getRedNetheriteY(), val.getRedNetheriteZ()))) {
                GameProperties.setRedTeamScore(GameProperties.redTeamScore() + 1);
                GameProperties.setBlueFlagCarrier(null);
                p.removePotionEffect(PotionEffectType.GLOWING);
                // Each capture opens the database anew; with no blue spot stored, an
                // IllegalStateException escapes from this method.
                double[] spot = new dbHandler().get_random_blue();
                // The new base keeps the world of the old base, not the carrier's world, and takes
                // the stored coordinates as they are, fractions included.
                GameProperties.setBlueFlagLocationBase(new Location(GameProperties.blueFlagLocationBase().getWorld(), spot[0], spot[1], spot[2]));
                GameProperties.setBlueFlagCurrentLocation(GameProperties.blueFlagLocationBase());
                GameProperties.setBlueFlagOnGround(true);
                tellAll(ChatColor.RED + p.getName() + ChatColor.GREEN + " captured the blue flag! Red scores");
            }
            if (p == GameProperties.redFlagCarrier() && isNextTo(p, new Location(p.getWorld(), val.getBlueNetheriteX(), val.getBlueNetheriteY(), val.getBlueNetheriteZ()))) {
                GameProperties.setBlueTeamScore(GameProperties.blueTeamScore() + 1);
                GameProperties.setRedFlagCarrier(null);
                p.removePotionEffect(PotionEffectType.GLOWING);
                double[] spot = new dbHandler().get_random_red();
                GameProperties.setRedFlagLocationBase(new Location(GameProperties.redFlagLocationBase().getWorld(), spot[0], spot[1], spot[2]));
                GameProperties.setRedFlagCurrentLocation(GameProperties.redFlagLocationBase());
                GameProperties.setRedFlagOnGround(true);
                tellAll(ChatColor.BLUE + p.getName() + ChatColor.GREEN + " captured the red flag! Blue scores");
            }
        }
    }

    /**
     * Compares block coordinates, so the reach is the 3x3x3 cube around the target's block,
     * diagonals included. Example: a player in block (10, 64, 5) is next to (11, 65, 5), with
     * distances 1, 1, 0, but not next to (12, 64, 5), where the x distance is 2.
     */
    private static boolean isNextTo(Player p, Location location) {
        int[] distance = Helpers.get3AxisDistance(p.getLocation(), location);
        return distance[0] <= 1 && distance[1] <= 1 && distance[2] <= 1;
    }

    private static Location droppedAt(Player p, Location base) {
        // Below the world's minimum height, for example y = -70 where the minimum is -64, the
        // player is in the void and the flag goes to the base passed in.
        if (p.getLocation().getY() < p.getWorld().getMinHeight()) {
            return base;
        }
        // Otherwise the flag lies at the block under the player's feet, with whole-number
        // coordinates.
        return p.getLocation().getBlock().getLocation();
    }

    /**
     * Only players in the game get the message, not every online player.
     */
    private static void tellAll(String message) {
        for (Player p : Players.getPlayers()) {
            p.sendMessage(message);
        }
    }
}
