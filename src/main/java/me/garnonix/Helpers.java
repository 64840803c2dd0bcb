package me.garnonix;

import org.bukkit.Location;

public class Helpers {
    // distance in blocks between two locations along x, y and z
    public static int[] get3AxisDistance(Location a, Location b) {
        return new int[]{Math.abs(a.getBlockX() - b.getBlockX()), Math.abs(a.getBlockY() - b.getBlockY()), Math.abs(a.getBlockZ() - b.getBlockZ())};
    }
}
