/*
 * Runs a nine-slot kit menu titled "Select Kit" that a player cannot leave until they pick a kit,
 * and then fills the player's inventory and armour with that kit. SelectKit builds the menu
 * through createInv and opens it. onPlayerClickInventory matches the clicked item's material to
 * one kit and hands out its items. onInventoryClose reopens the menu a tick later unless the
 * player is marked in kitsSelected, and each kit branch marks the player just before closing the
 * menu so that close is let through. The static sets hasElytraRed and hasElytraBlue limit each
 * team to one elytra kit, and nothing in this class empties them.
 */
package me.garnonix.InventoryPages;

import java.util.HashSet;

import me.garnonix.InventorySlots.InventoryKitSelectorPage;
import me.garnonix.Players;
import me.garnonix.Teams;
import me.garnonix.GarnoNix;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionType;
import org.bukkit.scheduler.BukkitRunnable;

public class KitSelectorPage implements Listener{


	 /**
	  * Both handlers match this against the open view's title, so any inventory with exactly this
	  * title is treated as the kit menu.
	  */
	 static String inventoryName = "Select Kit";
	 /**
	  * One row of nine slots; createInv fills slots 0 to 6 and leaves slots 7 and 8 empty.
	  */
	 static int invSize = 9;
	 
	 /**
	  * Holds a player only around a closeInventory call made after a pick, so the close handler
	  * can tell a chosen close from an escape.
	  */
	 public static HashSet<Player>kitsSelected = new HashSet<Player>();
	
     /**
      * One field for every player using this listener instance: each createInv call overwrites it,
      * and the delayed reopen uses whatever it holds when that task runs.
      */
     private Inventory storeinv;
     /**
      * A non-empty set means that team's single elytra kit is taken; this class only adds entries
      * and never removes them.
      */
     public static HashSet<Player> hasElytraBlue = new HashSet<Player>();
     public static HashSet<Player> hasElytraRed = new HashSet<Player>();
     
     /**
      * Removes only the players that Players.getPlayers() returns; any other entries stay, and the
      * elytra sets are left unchanged.
      */
     public static void resetKitsSelected() {
    	 for(Player p : Players.getPlayers()) {
    		 kitsSelected.remove(p);
    	 }
     }

    @EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		// Closes of any other inventory are ignored.
		if (!e.getView().getTitle().equals(inventoryName)) {
			return;
		}
		Player p = (Player) e.getPlayer();
		// An unmarked player closed the menu without choosing, so a fresh menu is built, showing
		// current elytra availability, and forced back open.
		if (kitsSelected.contains(p) == false) {
			createInv(p);
			// The reopen is delayed by one tick so it runs after the current close has finished
			// rather than inside the close event.
			new BukkitRunnable() {
				public void run() {
					e.getPlayer().openInventory(storeinv);
				}
			}.runTaskLater(GarnoNix.getInstance(), 1);
		}
		else {
			// Clearing the mark here means a later escape is caught again; the click branches also
			// remove it after closing, which has no further effect on a set.
			kitsSelected.remove(p);
            return;

		}
	}

    @EventHandler
	public void onPlayerClickInventory(InventoryClickEvent e) {
	
	if (!e.getView().getTitle().equals(inventoryName)) {
		return;
	}
	// The event is cancelled before any other check, so no item can be taken or moved while this
	// view is open, including items in the player's own inventory.
	e.setCancelled(true);
    Player p = (Player) e.getWhoClicked();
    ItemStack clickedItem = e.getCurrentItem();

    // A click on an empty slot does nothing and the menu stays open.
    if (clickedItem == null || clickedItem.getType() == Material.AIR) {
            return;
        }


        // The kit is chosen by the clicked item's material, not by its slot; the branches are
        // separate ifs, but one material can match only one of them.
        if (clickedItem.getType() == Material.BOW) {
			// Mark, close, unmark: closeInventory fires the close event, which finds the mark and
			// does not reopen the menu. Every kit branch uses this order before it hands out
			// items.
			kitsSelected.add(p);
			p.closeInventory();
            kitsSelected.remove(p);
            ItemStack arrow = new ItemStack(Material.ARROW, 8);
            ItemStack stone = new ItemStack(Material.STONE, 64);
            ItemStack bread = new ItemStack(Material.BREAD, 16);
            p.getInventory().addItem(new ItemStack(Material.BOW));
            // setItem writes directly to slot 27, the first slot of the bottom row of main
            // storage, and replaces whatever is there. addItem uses the first free or stackable
            // slots, and whatever does not fit comes back as its return value, which is ignored
            // here.
            p.getInventory().setItem(27, arrow);
            p.getInventory().addItem(stone);
            p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
            p.getInventory().addItem(new ItemStack(Material.IRON_PICKAXE));
            p.getInventory().addItem(bread);
            p.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
            p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
            p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
            p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));

		}
		
		if (clickedItem.getType() == Material.STONE_SHOVEL) {
			kitsSelected.add(p);
			p.closeInventory();
			kitsSelected.remove(p);
			ItemStack bread = new ItemStack(Material.BREAD, 16);
			ItemStack shovel = new ItemStack(Material.WOODEN_SHOVEL);
			ItemStack stone = new ItemStack(Material.STONE, 64);
			// addUnsafeEnchantment skips the normal check on which items may take knockback, so
			// the wooden shovel gets Knockback II.
			shovel.addUnsafeEnchantment(Enchantment.KNOCKBACK, 2);
			p.getInventory().addItem(new ItemStack(Material.IRON_AXE));
			p.getInventory().addItem(shovel);
			p.getInventory().addItem(stone);
			p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
			p.getInventory().addItem(new ItemStack(Material.LAVA_BUCKET));
			p.getInventory().addItem(new ItemStack(Material.IRON_PICKAXE));
			p.getInventory().addItem(bread);
			p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
			p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
			p.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
		}
	
        if (clickedItem.getType() == Material.ELYTRA) {
            // A player whose team is neither "Red" nor "Blue" (a null team included, since these
            // equals calls accept null) is never blocked and is not recorded in either set.
            String team = Teams.getTeam(p);
            boolean alreadyTaken = ("Red".equals(team) && !hasElytraRed.isEmpty()) ||
                                   ("Blue".equals(team) && !hasElytraBlue.isEmpty());

            // When the kit is taken, the menu is closed quietly and then rebuilt and reopened,
            // with elytraDisabled in slot 2 instead of airRaider.
            if (alreadyTaken) {
                kitsSelected.add(p);
                p.closeInventory();
                kitsSelected.remove(p);
                SelectKit(p);
                return;
            }

            // Add to the correct HashSet based on the player's team
            if ("Red".equals(team)) {
                // The first player to claim it makes the set non-empty, which blocks the rest of
                // that team both here and in createInv.
                hasElytraRed.add(p);
            } else if ("Blue".equals(team)) {
                hasElytraBlue.add(p);
            }

            kitsSelected.add(p);
            p.closeInventory();
            kitsSelected.remove(p);

            // Give kit items
            ItemStack fireworks = new ItemStack(Material.FIREWORK_ROCKET, 4);
            ItemStack stone = new ItemStack(Material.STONE, 64);
            p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
            p.getInventory().addItem(new ItemStack(Material.IRON_PICKAXE));
            p.getInventory().addItem(new ItemStack(Material.TRIDENT));
            p.getInventory().addItem(fireworks);
            p.getInventory().addItem(stone);
            p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
            p.getInventory().setChestplate(new ItemStack(Material.ELYTRA));
        }

        if (clickedItem.getType() == Material.IRON_CHESTPLATE) {

			kitsSelected.add(p);
			p.closeInventory();
			kitsSelected.remove(p);
			ItemStack bread = new ItemStack(Material.BREAD, 16);
			ItemStack stone = new ItemStack(Material.STONE, 64);
			// The shield goes straight into the off hand instead of through addItem.
			p.getInventory().setItemInOffHand(new ItemStack(Material.SHIELD));
			p.getInventory().addItem(new ItemStack(Material.WOODEN_AXE));
			p.getInventory().addItem(stone);
			p.getInventory().addItem(bread);
			p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
			p.getInventory().addItem(new ItemStack(Material.IRON_PICKAXE));
			p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
			p.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
			p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));

		}

		if (clickedItem.getType() == Material.IRON_SWORD) {
			kitsSelected.add(p);
			p.closeInventory();
			kitsSelected.remove(p);
			ItemStack stone = new ItemStack(Material.STONE, 64);
			ItemStack bread = new ItemStack(Material.BREAD, 16);
			p.getInventory().addItem(new ItemStack(Material.IRON_SWORD));
			p.getInventory().addItem(stone);
			p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
			p.getInventory().addItem(new ItemStack(Material.IRON_PICKAXE));
			p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
			p.getInventory().addItem(bread);
			p.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		}

		if (clickedItem.getType() == Material.TNT) {
			kitsSelected.add(p);
			p.closeInventory();
			kitsSelected.remove(p);
			ItemStack stone = new ItemStack(Material.STONE, 64);
			ItemStack tnt = new ItemStack(Material.TNT, 32);
			ItemStack wind = new ItemStack(Material.WIND_CHARGE, 3);
			ItemStack slab = new ItemStack(Material.SPRUCE_SLAB, 4);
			ItemStack redstone = new ItemStack(Material.REDSTONE, 16);
			ItemStack lever = new ItemStack(Material.LEVER, 4);
			ItemStack bread = new ItemStack(Material.BREAD, 16);

			p.getInventory().addItem(bread);
			p.getInventory().addItem(new ItemStack(Material.TRIDENT));
			p.getInventory().addItem(wind);
			p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
			p.getInventory().addItem(new ItemStack(Material.IRON_PICKAXE));
			p.getInventory().addItem(stone);
			p.getInventory().addItem(tnt);
			p.getInventory().addItem(new ItemStack(Material.FLINT_AND_STEEL));
			p.getInventory().addItem(slab);
			p.getInventory().addItem(redstone);
			p.getInventory().addItem(lever);

			p.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
			p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
		}

		if (clickedItem.getType() == Material.CROSSBOW) {
			kitsSelected.add(p);
			p.closeInventory();
			kitsSelected.remove(p);
			ItemStack stone = new ItemStack(Material.STONE, 64);

			ItemStack harmingArrow = new ItemStack(Material.TIPPED_ARROW, 4);
			// getItemMeta gives an editable copy that is cast to PotionMeta; the edited copy must
			// be written back with setItemMeta, or the potion type is never applied.
			PotionMeta harmingArrowMeta = (PotionMeta) harmingArrow.getItemMeta();
			harmingArrowMeta.setBasePotionType(PotionType.HARMING);
			harmingArrow.setItemMeta(harmingArrowMeta);

			ItemStack arrowOfWeakness = new ItemStack(Material.TIPPED_ARROW, 4);
			PotionMeta arrowOfWeaknessMeta = (PotionMeta) arrowOfWeakness.getItemMeta();
			arrowOfWeaknessMeta.setBasePotionType(PotionType.WEAKNESS);
			arrowOfWeakness.setItemMeta(arrowOfWeaknessMeta);

			ItemStack arrowOfPoison = new ItemStack(Material.TIPPED_ARROW, 4);
			PotionMeta arrowOfPoisonMeta = (PotionMeta) arrowOfPoison.getItemMeta();
			arrowOfPoisonMeta.setBasePotionType(PotionType.POISON);
			arrowOfPoison.setItemMeta(arrowOfPoisonMeta);

			ItemStack arrowOfSlowness = new ItemStack(Material.TIPPED_ARROW, 4);
			PotionMeta arrowOfSlownessMeta = (PotionMeta) arrowOfSlowness.getItemMeta();
			arrowOfSlownessMeta.setBasePotionType(PotionType.SLOWNESS);
			arrowOfSlowness.setItemMeta(arrowOfSlownessMeta);

			ItemStack bread = new ItemStack(Material.BREAD, 16);
			ItemStack arrows = new ItemStack(Material.ARROW, 12);
			// Tipped arrows go into main-storage slots 9 to 12 and plain arrows into slot 14,
			// while slot 13 is not set. Because these are placed before any addItem call, the
			// items added next land in the hotbar first if it has room.
			p.getInventory().setItem(9, harmingArrow);
			p.getInventory().setItem(10, arrowOfWeakness);
			p.getInventory().setItem(11, arrowOfPoison);
			p.getInventory().setItem(12, arrowOfSlowness);
			p.getInventory().setItem(14, arrows);

			p.getInventory().addItem(bread);
			p.getInventory().addItem(new ItemStack(Material.CROSSBOW));
			p.getInventory().addItem(stone);
			p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
			p.getInventory().addItem(new ItemStack(Material.IRON_PICKAXE));

			p.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
			p.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
			p.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
			p.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		}
		
	}

/**
 * Builds the menu for one player and stores it in storeinv. Slot 2 shows airRaider only when the
 * player's team is Red or Blue and that team's elytra set is empty; otherwise it shows
 * elytraDisabled. For example, a Blue player gets elytraDisabled in slot 2 while hasElytraBlue
 * holds one player.
 */
private Inventory createInv(Player p) {
		storeinv = Bukkit.createInventory(p, invSize, inventoryName);

		storeinv.setItem(0,  InventoryKitSelectorPage.hunter());
		storeinv.setItem(1,  InventoryKitSelectorPage.builder());
		if(Teams.getTeam(p).equals("Red") && hasElytraRed.isEmpty()) {
			storeinv.setItem(2,  InventoryKitSelectorPage.airRaider());
		}
		else if(Teams.getTeam(p).equals("Blue") && hasElytraBlue.isEmpty()) {
			storeinv.setItem(2,  InventoryKitSelectorPage.airRaider());
		}
		else {
		storeinv.setItem(2,  InventoryKitSelectorPage.elytraDisabled());
		}
		
		storeinv.setItem(3,  InventoryKitSelectorPage.tank());
		storeinv.setItem(4,  InventoryKitSelectorPage.knight());
		storeinv.setItem(5,  InventoryKitSelectorPage.gunner());
		storeinv.setItem(6,  InventoryKitSelectorPage.archer());
	
	return storeinv;
	}

	/**
	 * Opening the menu does not mark the player, so the close handler keeps reopening it until a
	 * kit is clicked.
	 */
	public void SelectKit(Player p) {

		p.openInventory(createInv(p));
	}

	
}
