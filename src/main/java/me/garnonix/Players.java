/*
 * Keeps one shared set of Bukkit players in a static field; building any instance or calling
 * setPlayers replaces it.
 */
package me.garnonix;

import java.util.HashSet;

import org.bukkit.entity.Player;

public class Players {
    public Players(HashSet<Player> player) {
        players = player;
    }

    public void setPlayers(HashSet<Player> player) {
        players = player;
    }

    /**
     * Returns null until a constructor or setPlayers has run.
     */
    public static HashSet<Player> getPlayers() {
        return players;
    }

    private static HashSet<Player> players;

}
