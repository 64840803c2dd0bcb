// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

// The stand-in Minecraft server: worlds, players and tasks in memory, one plug-in loaded from plugin.yml,
// and a console (main) that reads one line a step from standard input.
public class Server {
    private final File root;
    private final Logger logger = Logger.getLogger("Minecraft");
    private final PluginManager pluginManager = new PluginManager();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private JavaPlugin plugin;

    public Server(File root, String... worldNames) {
        this.root = root;
        Bukkit.setServer(this);
        for (String name : worldNames) {
            createWorld(new WorldCreator(name));
        }
    }

    // as a server loads a plug-in: plugin.yml names the main class and the commands
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + name), ((Map<String, Object>) description.get("commands")).keySet());
        logger.info("Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
        logger.info(name + " is enabled");
        return plugin;
    }

    public Logger getLogger() {
        return logger;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public File getWorldContainer() {
        return root;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public World createWorld(WorldCreator creator) {
        new File(root, creator.name()).mkdirs();
        // Only makes a folder and an empty in-memory world, or returns the one already loaded
        // under that name; Bukkit loads or generates the world's terrain.
        return worlds.computeIfAbsent(creator.name(), World::new);
    }

    public boolean unloadWorld(World world, boolean save) {
        // The save flag is ignored and any loaded world is removed, unlike in Bukkit, which saves
        // when asked and refuses to unload the main world or a world with players in it.
        return worlds.remove(world.getName()) != null;
    }

    public Collection<Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public Player getPlayer(String name) {
        // Throws NullPointerException for a name that is not online, where Bukkit's getPlayer
        // returns null.
        return Objects.requireNonNull(players.get(name), name + " is not online");
    }

    public void broadcastMessage(String message) {
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
        logger.info(message.replaceAll("\u00a7.", ""));
    }

    public void schedule(BukkitRunnable task) {
        tasks.add(task);
    }

    // each tick runs the tasks that are due, in the order they were scheduled
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            for (BukkitRunnable task : new ArrayList<>(tasks)) {
                if (!task.tick()) {
                    tasks.remove(task);
                }
            }
        }
    }

    public Player join(String name, String worldName) {
        World world = worldName == null ? worlds.values().iterator().next() : worlds.get(worldName);
        // Every player joins at (0, 64, 0), whatever his last position, while a real server
        // restores where he logged out.
        Player player = new Player(name, new Location(world, 0, 64, 0));
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name) {
        pluginManager.callEvent(new PlayerQuitEvent(getPlayer(name)));
        players.remove(name);
    }

    public void command(String name, String label, String... args) {
        PluginCommand command = plugin.getCommand(label);
        if (command == null) {
            getPlayer(name).sendMessage("Unknown command: /" + label);
            return;
        }
        command.getExecutor().onCommand(getPlayer(name), command, label, args);
    }

    public void click(String name, int slot) {
        InventoryView view = Objects.requireNonNull(getPlayer(name).getOpenInventory(), name + " has no open inventory");
        pluginManager.callEvent(new InventoryClickEvent(view, slot));
    }

    public void breakBlock(String name, int x, int y, int z) {
        Player player = getPlayer(name);
        Block block = player.getWorld().getBlockAt(x, y, z);
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            block.setType(Material.AIR);
        }
    }

    public void place(String name, int x, int y, int z, Material type) {
        Player player = getPlayer(name);
        Block block = player.getWorld().getBlockAt(x, y, z);
        Material before = block.getType();
        block.setType(type);
        BlockPlaceEvent event = new BlockPlaceEvent(block, player);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            block.setType(before);
        }
    }

    public void respawn(String name) {
        // The player keeps the location where he died, unlike on a real server, which moves him to
        // his respawn point.
        getPlayer(name).setHealth(20);
        pluginManager.callEvent(new PlayerRespawnEvent(getPlayer(name)));
    }

    public String show(String name) {
        Player player = getPlayer(name);
        Location at = player.getLocation();
        InventoryView open = player.getOpenInventory();
        String shown = name + " in " + player.getWorld().getName() + " at " + at.getBlockX() + " " + at.getBlockY() + " " + at.getBlockZ()
                + ", " + player.getGameMode() + ", health " + player.getHealth() + ", effects " + player.getActivePotionEffects()
                + "\n  sidebar: " + player.getScoreboard().getObjective(DisplaySlot.SIDEBAR)
                + "\n  open: " + (open == null ? "nothing" : open.getTitle() + " " + open.getTopInventory())
                + "\n  inventory: " + player.getInventory();
        return shown.replaceAll("\u00a7.", "");
    }

    // one console line
    public void run(String line) {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            case "join" -> join(w[1], w.length > 2 ? w[2] : null);
            case "quit" -> quit(w[1]);
            case "cmd" -> command(w[1], w[2], Arrays.copyOfRange(w, 3, w.length));
            case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
            case "tp" -> getPlayer(w[1]).teleport(new Location(w.length > 5 ? getWorld(w[5]) : getPlayer(w[1]).getWorld(),
                    Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
            case "click" -> click(w[1], Integer.parseInt(w[2]));
            case "close" -> getPlayer(w[1]).closeInventory();
            case "break" -> breakBlock(w[1], Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
            case "place" -> place(w[1], Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Material.valueOf(w[5].toUpperCase()));
            case "kill" -> getPlayer(w[1]).setHealth(0);
            case "respawn" -> respawn(w[1]);
            case "show" -> System.out.println(show(w[1]));
            case "block" -> System.out.println(getWorld(w[1]).getBlockAt(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])).getType());
            default -> System.out.println("Unknown line: " + line);
        }
    }

    // the console: the worlds to load as arguments, then one line a step until "stop"
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        Server server = new Server(new File("."), args);
        server.loadPlugin();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            if (line.isBlank() || line.trim().startsWith("#")) {
                continue;
            }
            try {
                server.run(line);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
    }
}
