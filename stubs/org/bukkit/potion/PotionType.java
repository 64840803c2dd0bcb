// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit.potion;

public enum PotionType {
    HARMING, POISON, SLOWNESS, WEAKNESS
}
