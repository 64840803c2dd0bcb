// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit;

// every world of the stand-in is a NORMAL one
public class WorldCreator {
    private final String name;

    public WorldCreator(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public WorldCreator environment(World.Environment environment) {
        return this;
    }
}
