// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit.potion;

public enum PotionEffectType {
    GLOWING
}
