/*
 * Restores the configured game world from a backup copy. It unloads the live world without saving,
 * deletes its folder from the server's world container, copies the backup tree in its place, and
 * one tick later loads the world again. The world name comes from the YAML config, and the backup
 * is read from backups/<world name> inside the plugin's data folder. Nothing happens when that
 * backup folder is missing.
 */
package me.garnonix;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.event.Listener;
import org.bukkit.scheduler.BukkitRunnable;

public class ResetWorld implements Listener {
    /**
     * The config is read fresh on every call, so a world name changed in CTFconfig.yml takes
     * effect at the next reset.
     */
    public static void reloadWorld() {
        values val = new YamlHandler().readYaml();

        World gameWorld = Bukkit.getWorld(val.getGameWorld());
        File backupFolder = new File(GarnoNix.getInstance().getDataFolder(), "backups/" + val.getGameWorld());
        if (backupFolder.exists()) {
            if (gameWorld != null) {
                Bukkit.getLogger().info("Unloading world: " + val.getGameWorld());
                // Passing false skips saving, so chunks changed during the match are not written
                // to disk before the folder is deleted and replaced.
                Bukkit.unloadWorld(gameWorld, false);
            } else {
                Bukkit.getLogger().warning("World not found: " + val.getGameWorld());
            }

            // The live world folder is named after the world inside the server's world container;
            // if it is already gone, the copy still proceeds.
            File worldFolder = new File(Bukkit.getServer().getWorldContainer(), val.getGameWorld());
            if (worldFolder.exists()) {
                deleteWorld(worldFolder);
            } else {
                Bukkit.getLogger().warning("World folder does not exist: " + worldFolder.getAbsolutePath());
            }

            copyWorld(backupFolder, worldFolder);

            // World creation waits one tick and is skipped if a world of that name is still
            // loaded, for example when the unload above did not happen.
            new BukkitRunnable() {
                @Override
                public void run() {
                    if (Bukkit.getWorld(val.getGameWorld()) == null) {
                        WorldCreator creator = new WorldCreator(val.getGameWorld());
                        creator.environment(World.Environment.NORMAL);
                        World newWorld = Bukkit.createWorld(creator);

                        if (newWorld != null) {
                            Bukkit.getLogger().info("World created successfully: " + newWorld.getName());
                        } else {
                            Bukkit.getLogger().warning("Failed to create world: " + val.getGameWorld());
                        }
                    }
                }
            }.runTaskLater(GarnoNix.getInstance(), 1L);
        }
    }

    /**
     * Recursively mirrors source into destination, creating directories as needed and overwriting
     * existing files; an IOException aborts only the current entry, because each recursive call
     * has its own try.
     */
    private static void copyWorld(File source, File destination) {
        try {
            if (!destination.exists()) {
                destination.mkdirs();
            }
            if (source.isDirectory()) {
                for (File file : Objects.requireNonNull(source.listFiles())) {
                    copyWorld(file, new File(destination, file.getName()));
                }
            } else {
                Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes depth-first: children are removed before their directory, because File.delete
     * succeeds on a directory only when it is empty. The result for each path is logged.
     */
    private static void deleteWorld(File worldFolder) {
        if (worldFolder.isDirectory()) {
            File[] files = worldFolder.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteWorld(file);
                }
            } else {
                Bukkit.getLogger().warning("Could not list files in directory: " + worldFolder.getAbsolutePath());
            }
        }

        if (worldFolder.delete()) {
            Bukkit.getLogger().info("Deleted: " + worldFolder.getAbsolutePath());
        } else {
            Bukkit.getLogger().severe("Failed to delete: " + worldFolder.getAbsolutePath());
        }
    }
}
