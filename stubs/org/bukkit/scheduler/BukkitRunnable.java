// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long ticksLeft;
    private long period;
    private boolean cancelled;

    public void runTaskLater(JavaPlugin plugin, long delay) {
        runTaskTimer(plugin, delay, 0);
    }

    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        ticksLeft = delay;
        this.period = period;
        Bukkit.getServer().schedule(this);
    }

    public void cancel() {
        cancelled = true;
    }

    // one server tick: runs the task when it is due; false once it is done or cancelled
    public boolean tick() {
        if (cancelled) {
            return false;
        }
        if (--ticksLeft > 0) {
            return true;
        }
        run();
        ticksLeft = period;
        return period > 0 && !cancelled;
    }
}
