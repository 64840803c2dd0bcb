// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit;

public enum Particle {
    DUST, LARGE_SMOKE;

    public static class DustOptions {
        public DustOptions(Color color, float size) {
        }
    }
}
