/*
 * Runs the pre-game queue. The command adds the sender to the shared Players list, moves them to
 * the queue spot and starts a check task. That task hands over to a one-second countdown, which
 * drops offline players, stops on fewer than two or an odd number of players, and at zero calls
 * startGame. startGame picks flag bases, splits players into red and blue, resets scores and calls
 * GameManager. The countdown, queueTimerRunning and the notice flags are static and shared by
 * every instance; resetStartUpState restores them.
 */
package me.garnonix;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

public class preGameQueue implements Listener, CommandExecutor {


    /**
     * The countdown task this instance scheduled last; it is cancelled and replaced when a new
     * countdown starts.
     */
    private BukkitRunnable gameTimer;

    /**
     * These guards keep the waiting and odd-count notices from repeating; both are cleared
     * whenever a countdown starts.
     */
    public static boolean notifiedOnceNotEnough;
    public static boolean countdownStarted;
    public static boolean notifiedOnceOddNumber;



    /**
     * Read once in the constructor, so this instance does not see later edits to CTFconfig.yml.
     */
    values val;

    /**
     * Set when a game starts. While it is true, joins are refused and startGame returns at once.
     * It is cleared by ResetGameRunning or when a countdown stops.
     */
    public static boolean isGameRunning = false;
    public static void ResetGameRunning()
    {
        isGameRunning = false;
    }


    public preGameQueue() {
        notifiedOnceNotEnough = false;
        notifiedOnceOddNumber = false;

        val = new YamlHandler().readYaml();
    }

    /**
     * Teams follow queue order: even indexes go to red and odd ones to blue, so a queue of four
     * becomes red, blue, red, blue, with two players per side.
     */
    public void startGame(Player p) {

        if (isGameRunning) { return;}
        isGameRunning = true;

        World gameWorld = Bukkit.getWorld(val.getGameWorld());

        dbHandler db = new dbHandler();
        // Each array is read as x, y, z for a flag base in the game world.
        double[] redCoordinates = db.get_random_red();
        double[] blueCoordinates = db.get_random_blue();

        GameProperties.setRedFlagLocationBase(new Location(gameWorld, redCoordinates[0], redCoordinates[1], redCoordinates[2]));
        GameProperties.setBlueFlagLocationBase(new Location(gameWorld, blueCoordinates[0], blueCoordinates[1], blueCoordinates[2]));

        int index = 0;

        for (Player player : Players.getPlayers())
        {
            player.getInventory().clear();

            if (player != null)
            {
                if (index % 2 == 0)
                {

                    Teams.addPlayerRedTeam(player);
                    player.sendMessage(ChatColor.RED + "You are on the Red Team");

                }
                else
                {
                    Teams.addPlayerBlueTeam(player);
                    player.sendMessage(ChatColor.BLUE + "You are on the Blue Team");
                }
                player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1.0F, 1.0F);
                player.closeInventory();
                index++;
            }
            assert player != null;
            player.sendMessage(ChatColor.GREEN + "Game Started");
        }

        GameProperties.setGameDuration(20);

        // p is the player whose join started the countdown.
        p.closeInventory();

        GameProperties.setBlueTeamScore(0);
        GameProperties.setRedTeamScore(0);
        // Turns back on the empty-base particles drawn by the two-tick loop in Runnable.
        GameProperties.setHideScoreboardAndParticles(false);

        GameManager.startGame();
    }

    /**
     * Sets the countdown back to 75 seconds and clears the timer and notice flags; isGameRunning
     * is not touched.
     */
    static void resetStartUpState() {
        countdown = 75;
        queueTimerRunning = false;
        notifiedOnceNotEnough = false;
        notifiedOnceOddNumber = false;
    }



    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The cast requires the sender to be a player; for any other sender it throws
        // ClassCastException.
        Player p = (Player) sender;

        if (isGameRunning) {
            p.sendMessage("There is a game currently running! Please try again later.");
            return true;
        }

        if (Players.getPlayers().contains(p)) {
            p.sendMessage("You are already in the queue");
            return true;
        }

        if (Players.getPlayers().size() == 10) {
            p.sendMessage("The game is full!");
            Players.getPlayers().remove(p);
            return true;
        }

        // Joining strips active potion effects, teleports the player to the configured queue
        // coordinates and replaces their inventory with the rules book.
        for (PotionEffect effect : p.getActivePotionEffects()) {
            p.removePotionEffect(effect.getType());
        }

        World gameWorld = Bukkit.getWorld(val.getGameWorld());

        p.teleport(new Location(gameWorld, val.getQueueLocX(), val.getQueueLocY(), val.getQueueLocZ()));
        Players.getPlayers().add(p);

        p.getInventory().clear();

        // Each addPage call adds one page of the book.
        ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
        BookMeta meta = (BookMeta) book.getItemMeta();

        meta.setTitle(ChatColor.GOLD + "How to play");
        meta.setAuthor(ChatColor.AQUA + "UWPMC");

        meta.addPage(new String[]{ChatColor.BOLD + "How to play UWP\u2011CTF:\n" + ChatColor.GRAY + "Each team has a flag in a random location on their ship. "});

        meta.addPage(new String[]{ChatColor.GRAY + "The goal is to find, steal, and successfully bring back the opponent's flag " + ChatColor.GRAY + "to your ship's netherite block located at the rear by the stairs."});

        meta.addPage(new String[]{ChatColor.GRAY + "Flags spawn on purple blocks throughout each team's ship and the locations "});
        meta.addPage(new String[]{ChatColor.GRAY + "are randomized at the start of the game, and whenever a flag from either team " + ChatColor.GRAY + "is captured successfully."});

        meta.addPage(new String[]{ChatColor.GRAY + "The team with the highest score by the end of the game wins (or tie if both scores are identical)."});
        meta.addPage(new String[]{ChatColor.BOLD + "Game notes:\n" + ChatColor.GRAY + "If a flag carrier dies on land (void returns flag to opponents base, same location it was found) they will drop the flag, which all teams will be notified of."});
        meta.addPage(new String[]{ChatColor.GRAY + "If the flag is picked up by the team it belongs to, it is automatically returned to their base. " + ChatColor.GRAY + "If the flag is picked up by the opposing team, they will now have it with the goal of returning to their block with it."});

        meta.addPage(new String[]{ChatColor.BOLD + "Possible Flag Locations:\n" + ChatColor.GRAY + "There are many places flags can appear randomly. Some well hidden and blocked off, some in easy reach. They may appear at the top of the blimp balloon of the ship,"});
        meta.addPage(new String[]{ChatColor.GRAY + "inside the blimp balloon, the rudder of the ship, inside the sleeping quarters, "});
        meta.addPage(new String[]{ChatColor.GRAY + "at the bow, or behind the coal on the first level. This list includes some but not " + ChatColor.GRAY + "every possible spot. Be sure to search really well!"});

        meta.addPage(new String[]{ChatColor.BOLD + "Credits:\n" + ChatColor.GRAY + "Developers: Alex Sample (Class of 2027) - fork of: builder42's ram CTF plugin,  Map: MapCrafter7 (UWP Student)" });

        book.setItemMeta(meta);

        p.getInventory().addItem(book);

        // Each join starts its own check task; the queueTimerRunning guard in startGameTimer keeps
        // only one countdown running.
        startPlayerCheckTask(p);

        return true; // Valid command

    }


    /**
     * Seconds left, since the countdown task runs every 20 ticks. The value is 75 on a fresh start
     * and 30 after an odd-count stop.
     */
    static int countdown = 75;
    static boolean queueTimerRunning = false;

    /**
     * Returns at once if a countdown is already running, so repeated joins do not start parallel
     * countdowns.
     */
    private void startGameTimer(Player p) {
        if (queueTimerRunning) {
            return;
        }
        if (gameTimer != null) {
            gameTimer.cancel();
            gameTimer = null;
        }
        countdownStarted = true;
        notifiedOnceNotEnough = false;
        notifiedOnceOddNumber = false;
        queueTimerRunning = true;
        gameTimer = new BukkitRunnable() {

            @Override
            public void run() {

                // Prune offline players from the queue and base count only on online players.
                List<Player> onlineQueued = new ArrayList<>();
                // Iterates over a copy so offline or null entries can be removed from the live
                // list without a ConcurrentModificationException.
                for (Player q : new ArrayList<>(Players.getPlayers())) {
                    if (q == null || !q.isOnline()) {
                        Players.getPlayers().remove(q);
                        continue;
                    }
                    onlineQueued.add(q);
                }

                int playerCount = onlineQueued.size();

                // Abort countdown if not enough players.
                if (playerCount < 2) {
                    // With too few players the countdown stops, and the next one starts from 75.
                    queueTimerRunning = false;
                    countdown = 75;
                    isGameRunning = false;
                    cancel();
                    return;
                }

                // Abort (and pause) if odd number present (count online only).
                if (playerCount % 2 != 0) {
                    // With an odd count the countdown stops and is set to 30, so the next one
                    // starts from 30.
                    queueTimerRunning = false;
                    countdown = 30;
                    isGameRunning = false;
                    cancel();
                    return;
                }

                // Timer ended.
                if (countdown <= 0) {
                    // The isGameRunning check lets a countdown start a game only if none is
                    // already running.
                    if (!isGameRunning) {
                        startGame(p); // will mark isGameRunning true
                        isGameRunning = true;
                    }
                    cancel();
                    return;
                }

                // Periodic notifications.
                if (countdown == 75 || countdown == 60 || countdown == 45 || countdown == 30 || countdown == 15 || countdown == 10 || countdown < 6) {
                    for (Player player : Players.getPlayers()) {
                        player.sendMessage("Game starting in " + countdown + " seconds...");
                        player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1.0F, 1.0F);
                    }
                }

                if (countdown == 60) {
                    // At 60 and 30 seconds the whole server, not just the queue, is told the
                    // player count.
                    Bukkit.broadcastMessage("Capture The Flag will be starting in 60 seconds with " + Players.getPlayers().size() + " players!");
                }
                if (countdown == 30) {
                    Bukkit.broadcastMessage("Capture The Flag will be starting in 30 seconds with " + Players.getPlayers().size() + " players!");
                }

                countdown--;
            }

        };

        gameTimer.runTaskTimer(GarnoNix.getInstance(), 0L, 20L);
        queueTimerRunning = true;
    }

    /**
     * Each run sends the waiting notice when fewer than two players are queued, or the odd-count
     * notice when the count is odd. It then clears both flags and calls startGameTimer.
     * BukkitRunnable.cancel only stops later runs, so the current run still reaches that call. The
     * final cancel makes the task act once.
     */
    private void startPlayerCheckTask(Player p) {
        new BukkitRunnable() {
            @Override
            public void run() {
                if (Players.getPlayers().size() < 2) {
                    if (!notifiedOnceNotEnough) {
                        for (Player player : Players.getPlayers()) {
                            player.sendMessage("Waiting for more players.. (2+ required)");
                        }
                        notifiedOnceNotEnough = true;
                        queueTimerRunning = false;
                        countdown = 75;
                        cancel();
                    }
                } else {
                    if (Players.getPlayers().size() % 2 != 0 && !notifiedOnceOddNumber) {
                        for (Player player : Players.getPlayers()) {
                            player.sendMessage("Canceled: Odd player count detected. 2, 4, 6, 8, or 10 players needed to start game. Waiting...");
                            countdown = 30;
                            notifiedOnceOddNumber = true;
                        }
                        queueTimerRunning = false;
                        cancel();
                    }
                }

                notifiedOnceNotEnough = false;
                notifiedOnceOddNumber = false;
                startGameTimer(p);
                cancel();
            }
        }.runTaskTimer(GarnoNix.getInstance(), 0L, 20L); //checks the queue's player count and starts the countdown
    }
}
