/*
 * Keeps capture-the-flag state consistent when a player quits, leaves the game world or joins. A
 * player who leaves while carrying the enemy flag has that flag sent back to its base and placed
 * on the ground, with a message to the other players. Leaving also removes the player from the
 * player list, their team and the elytra sets, and hides the scoreboard. Joining in the game world
 * sends the player to the configured spawn unless they are a listed player in a running game.
 */
package me.garnonix.EventHandler;

import me.garnonix.GameProperties;
import me.garnonix.InventoryPages.KitSelectorPage;
import me.garnonix.Players;
import me.garnonix.Teams;
import me.garnonix.preGameQueue;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class WorldHandler implements Listener {

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // A red player can only be carrying the blue flag; the carrier is matched by reference to
        // this Player object.
        if (Teams.red.hasEntry(player.getName()) && GameProperties.blueFlagCarrier() == player) {
            for (Player p : Players.getPlayers()) {
                if (p.isOnline()) {
                    p.sendMessage(ChatColor.YELLOW + player.getName() + " left the game: blue flag returned");
                }
            }
            GameProperties.setBlueFlagCarrier(null);
            // The flag goes back to its base location with the on-ground flag set, the same state
            // it has when nobody holds it.
            GameProperties.setBlueFlagCurrentLocation(GameProperties.blueFlagLocationBase());
            GameProperties.setBlueFlagOnGround(true);
        }
        if (Teams.blue.hasEntry(player.getName()) && GameProperties.redFlagCarrier() == player) {
            for (Player p : Players.getPlayers()) {
                if (p.isOnline()) {
                    p.sendMessage(ChatColor.YELLOW + player.getName() + " left the game: red flag returned");
                }
            }
            GameProperties.setRedFlagCarrier(null);
            GameProperties.setRedFlagCurrentLocation(GameProperties.redFlagLocationBase());
            GameProperties.setRedFlagOnGround(true);
        }
        // Team and list removal happen whether or not the player held a flag.
        Players.getPlayers().remove(player);
        Teams.RemovePlayerFromTeam(player);
        Teams.hideScoreBoard(player);

        // Both preGameQueue notification flags are reset because the number of players has just
        // changed.
        preGameQueue.notifiedOnceNotEnough = false;
        preGameQueue.notifiedOnceOddNumber = false;
        // The player is removed from both elytra sets, so a player in either one is cleared.
        if(KitSelectorPage.hasElytraRed.contains(player)) {
            KitSelectorPage.hasElytraRed.remove(player);
        }
        if(KitSelectorPage.hasElytraBlue.contains(player)) {
            KitSelectorPage.hasElytraBlue.remove(player);
        }
    }

    @EventHandler
    public void onPlayerChangedWorld(PlayerChangedWorldEvent event) {
        Player player = event.getPlayer();

        // Nothing happens when the player moves into the game world; the cleanup runs only when
        // the new world is a different one.
        if (!player.getWorld().getName().equals(val.config.getGameWorld())) {
            if (Teams.red.hasEntry(player.getName()) && GameProperties.blueFlagCarrier() == player) {
                for (Player p : Players.getPlayers()) {
                    // Unlike on quit, the leaving player is left out here, since they are still
                    // online and would otherwise receive the message about themselves.
                    if (p.isOnline() && p != player) {
                        p.sendMessage(ChatColor.YELLOW + player.getName() + " left the game: blue flag returned");
                    }
                }
                GameProperties.setBlueFlagCarrier(null);
                GameProperties.setBlueFlagCurrentLocation(GameProperties.blueFlagLocationBase());
                GameProperties.setBlueFlagOnGround(true);
            }
            if (Teams.blue.hasEntry(player.getName()) && GameProperties.redFlagCarrier() == player) {
                for (Player p : Players.getPlayers()) {
                    if (p.isOnline() && p != player) {
                        p.sendMessage(ChatColor.YELLOW + player.getName() + " left the game: red flag returned");
                    }
                }
                GameProperties.setRedFlagCarrier(null);
                GameProperties.setRedFlagCurrentLocation(GameProperties.redFlagLocationBase());
                GameProperties.setRedFlagOnGround(true);
            }
            // Same cleanup as on quit, so a player who leaves the game world must be added to the
            // list and a team again to rejoin.
            Players.getPlayers().remove(player);
            Teams.RemovePlayerFromTeam(player);
            Teams.hideScoreBoard(player);

            preGameQueue.notifiedOnceNotEnough = false;
            preGameQueue.notifiedOnceOddNumber = false;

            if(KitSelectorPage.hasElytraRed.contains(player)) {
                KitSelectorPage.hasElytraRed.remove(player);
            }
            if(KitSelectorPage.hasElytraBlue.contains(player)) {
                KitSelectorPage.hasElytraBlue.remove(player);
            }

        }
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        // The condition reduces to: in the game world and either not listed or no game running; a
        // listed player joining a running game stays where they are.
        if ((player.getWorld().getName().equals(val.config.getGameWorld()) && Players.getPlayers().contains(player)==false) || (!preGameQueue.isGameRunning && player.getWorld().getName().equals(val.config.getGameWorld()))) {
            World spawnWorld = Bukkit.getWorld(val.config.getSpawnWorld());
            player.teleport(new Location(spawnWorld, val.config.getSpawnLocX(), val.config.getSpawnLocY(), val.config.getSpawnLocZ()));
        }

        // Checked after any teleport above, so a player just sent to the spawn world has the
        // scoreboard hidden too, as long as that world is not the game world.
        if (!player.getWorld().getName().equals(val.config.getGameWorld())) {
            Teams.hideScoreBoard(player);
        }
    }

}
