// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit;

public enum GameMode {
    SURVIVAL, SPECTATOR
}
