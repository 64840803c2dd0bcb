/*
 * Plug-in entry point: onEnable stores the running instance, creates the shared player set, hands
 * /ctf to the queue, registers the listeners and starts the repeating game task.
 */
package me.garnonix;

import java.util.HashSet;

import me.garnonix.EventHandler.BlockInteractHandler;
import me.garnonix.EventHandler.RespawnHandler;
import me.garnonix.EventHandler.WorldHandler;
import me.garnonix.InventoryPages.KitSelectorPage;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class GarnoNix extends JavaPlugin {
    private static GarnoNix instance;

    /**
     * Null until onEnable has run; dbHandler reaches the data folder through it.
     */
    public static GarnoNix getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        // the players in the queue and in the game
        new Players(new HashSet<>());

        preGameQueue queue = new preGameQueue();
        // ctf must be declared in plugin.yml, or getCommand returns null.
        getCommand("ctf").setExecutor(queue);

        PluginManager pluginManager = getServer().getPluginManager();
        pluginManager.registerEvents(new BlockInteractHandler(), this);
        pluginManager.registerEvents(new RespawnHandler(), this);
        pluginManager.registerEvents(new WorldHandler(), this);
        pluginManager.registerEvents(new KitSelectorPage(), this);
        // The same queue object is both the command executor and a listener, so both share its
        // state.
        pluginManager.registerEvents(queue, this);
        pluginManager.registerEvents(new ResetWorld(), this);

        // Runnable resolves to the class of this package, not to java.lang.Runnable.
        Runnable.runEvery2Ticks();
    }
}
