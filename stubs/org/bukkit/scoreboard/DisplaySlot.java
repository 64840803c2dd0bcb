// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    SIDEBAR
}
