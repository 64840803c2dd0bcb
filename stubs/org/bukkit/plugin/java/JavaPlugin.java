// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public class JavaPlugin {
    private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();
    private Server server;
    private File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();

    // called by the server when it loads the plug-in, before onEnable
    public final void init(Server server, File dataFolder, Collection<String> commandNames) {
        this.server = server;
        this.dataFolder = dataFolder;
        for (String name : commandNames) {
            commands.put(name, new PluginCommand());
        }
        loaded.put(getClass(), this);
    }

    /**
     * A class whose init has not run gives null in this stub, whereas Bukkit's getPlugin throws
     * instead of returning null.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> pluginClass) {
        return pluginClass.cast(loaded.get(pluginClass));
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }
}
