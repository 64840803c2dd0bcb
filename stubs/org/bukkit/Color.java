// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit;

// colours only tint particles, and the stand-in draws none
public class Color {
    public static Color fromRGB(int red, int green, int blue) {
        return new Color();
    }
}
