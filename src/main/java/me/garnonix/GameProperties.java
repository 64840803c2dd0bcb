/*
 * Holds the state of one capture-the-flag match in static fields with plain getters and setters,
 * so every class of the plug-in reads and writes one shared copy with no instance needed. Each
 * team has a base and a current flag location, an on-ground flag, a carrier and a score; the other
 * fields cover the clock and whether the game runs or is paused. Setters store values with no
 * check, so keeping fields consistent is up to the callers: FlagTest expects a returned flag to be
 * on the ground, with its current location equal to its base and a null carrier.
 */
package me.garnonix;

import org.bukkit.Location;
import org.bukkit.entity.Player;

// the state of the current game
public class GameProperties {
    /**
     * Where the blue flag stands when at home; after a Blue player touches the dropped flag,
     * FlagTest expects the current location to equal this again.
     */
    private static Location blueFlagLocationBase;
    private static Location redFlagLocationBase;
    private static Location blueFlagCurrentLocation;
    private static Location redFlagCurrentLocation;
    /**
     * True while the flag is a block in the world rather than carried, including after a carrier
     * dies in the void and the flag goes home.
     */
    private static boolean blueFlagOnGround;
    private static boolean redFlagOnGround;
    /**
     * The carrier of the blue flag is a Red player, as FlagTest shows; null while nobody carries
     * it.
     */
    private static Player blueFlagCarrier;
    private static Player redFlagCarrier;
    /**
     * A Red capture of the blue flag adds one to redTeamScore, and at the end the higher score
     * wins, for example blue 1 against red 0.
     */
    private static int blueTeamScore;
    private static int redTeamScore;
    private static int gameDuration;
    /**
     * In the tests this reads 20 when play starts and 19 once a minute has passed, and it does not
     * change while the game is paused.
     */
    private static int minutesUntilGameEnd;
    /**
     * Stays false through the queue countdown, and also when a start is cancelled for an odd
     * player count.
     */
    private static boolean mainGameRunning;
    private static boolean gamePaused;
    /**
     * Only assigned here, so it stays true; ProtectionTest relies on building near a flag base
     * being refused.
     */
    private static boolean flagBuildProtection = true;
    private static boolean hideScoreboardAndParticles = true;

    public static Location blueFlagLocationBase() { return blueFlagLocationBase; }
    public static void setBlueFlagLocationBase(Location location) { blueFlagLocationBase = location; }

    public static Location redFlagLocationBase() { return redFlagLocationBase; }
    public static void setRedFlagLocationBase(Location location) { redFlagLocationBase = location; }

    public static Location blueFlagCurrentLocation() { return blueFlagCurrentLocation; }
    public static void setBlueFlagCurrentLocation(Location location) { blueFlagCurrentLocation = location; }

    public static Location redFlagCurrentLocation() { return redFlagCurrentLocation; }
    public static void setRedFlagCurrentLocation(Location location) { redFlagCurrentLocation = location; }

    public static boolean blueFlagOnGround() { return blueFlagOnGround; }
    public static void setBlueFlagOnGround(boolean onGround) { blueFlagOnGround = onGround; }

    public static boolean redFlagOnGround() { return redFlagOnGround; }
    public static void setRedFlagOnGround(boolean onGround) { redFlagOnGround = onGround; }

    public static Player blueFlagCarrier() { return blueFlagCarrier; }
    public static void setBlueFlagCarrier(Player carrier) { blueFlagCarrier = carrier; }

    public static Player redFlagCarrier() { return redFlagCarrier; }
    public static void setRedFlagCarrier(Player carrier) { redFlagCarrier = carrier; }

    public static int blueTeamScore() { return blueTeamScore; }
    public static void setBlueTeamScore(int score) { blueTeamScore = score; }

    public static int redTeamScore() { return redTeamScore; }
    public static void setRedTeamScore(int score) { redTeamScore = score; }

    // length of a game in minutes
    public static int gameDuration() { return gameDuration; }
    public static void setGameDuration(int minutes) { gameDuration = minutes; }

    public static int minutesUntilGameEnd() { return minutesUntilGameEnd; }
    public static void setMinutesUntilGameEnd(int minutes) { minutesUntilGameEnd = minutes; }

    public static boolean mainGameRunning() { return mainGameRunning; }
    public static void setMainGameRunning(boolean running) { mainGameRunning = running; }

    public static boolean isGamePaused() { return gamePaused; }
    public static void setGamePaused(boolean paused) { gamePaused = paused; }

    public static boolean flagBuildProtection() { return flagBuildProtection; }

    public static boolean hideScoreboardAndParticles() { return hideScoreboardAndParticles; }
    public static void setHideScoreboardAndParticles(boolean hide) { hideScoreboardAndParticles = hide; }
}
