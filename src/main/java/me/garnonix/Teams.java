/*
 * Keeps the plug-in's own scoreboard, created when the class loads, with the teams Red and Blue
 * and a sidebar objective. Membership goes by player name, and getTeam turns it into the strings
 * that FlagLogic compares. updateScoreboard copies the scores and minutes left from GameProperties
 * and gives the board to every game player. hideAllScoreBoard sets the GameProperties flag that
 * makes updateScoreboard do nothing, then gives each online player back the main scoreboard.
 */
package me.garnonix;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Teams {
    static Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
    public static Team red = board.registerNewTeam("Red");
    public static Team blue = board.registerNewTeam("Blue");
    /**
     * The dummy criterion means scores change only when code sets them.
     */
    static Objective sidebar = board.registerNewObjective("ctf", "dummy", "Capture The Flag");

    static {
        sidebar.setDisplaySlot(DisplaySlot.SIDEBAR);
    }

    public static String getTeam(Player p) {
        // Red is checked first, so a name on both teams counts as Red.
        if (red.hasEntry(p.getName())) {
            return "Red";
        }
        if (blue.hasEntry(p.getName())) {
            return "Blue";
        }
        return "None";
    }

    public static void addPlayerRedTeam(Player p) {
        red.addEntry(p.getName());
    }

    public static void addPlayerBlueTeam(Player p) {
        blue.addEntry(p.getName());
    }

    public static void RemovePlayerFromTeam(Player p) {
        red.removeEntry(p.getName());
        blue.removeEntry(p.getName());
    }

    // both scores and the minutes left, on the sidebar of every player in the game
    public static void updateScoreboard() {
        if (GameProperties.hideScoreboardAndParticles()) {
            return;
        }
        sidebar.getScore("Red").setScore(GameProperties.redTeamScore());
        sidebar.getScore("Blue").setScore(GameProperties.blueTeamScore());
        sidebar.getScore("Minutes left").setScore(GameProperties.minutesUntilGameEnd());
        for (Player p : Players.getPlayers()) {
            // Because the board is assigned on each update, a player who joins the game later gets
            // the sidebar at the next call.
            p.setScoreboard(board);
        }
    }

    public static void hideScoreBoard(Player p) {
        p.setScoreboard(Bukkit.getScoreboardManager().getMainScoreboard());
    }

    // after a game: no sidebar for anyone and empty teams for the next game
    public static void hideAllScoreBoard() {
        // Set before the loop so that a following updateScoreboard returns early and does not hand
        // the board back; nothing in this class clears it again.
        GameProperties.setHideScoreboardAndParticles(true);
        // All online players, not only those in the game, lose the sidebar and their team.
        for (Player p : Bukkit.getOnlinePlayers()) {
            hideScoreBoard(p);
            RemovePlayerFromTeam(p);
        }
    }
}
