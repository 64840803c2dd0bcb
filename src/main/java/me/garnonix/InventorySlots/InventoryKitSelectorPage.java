/*
 * Builds the item icons of the kit menu: each public method returns a new stack of one material
 * named after a kit. The barrier takes the Air Raider's slot once a teammate holds that kit.
 * Because every call makes a fresh stack, changing one icon never alters another.
 */
package me.garnonix.InventorySlots;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// the icons of the kit menu
public class InventoryKitSelectorPage {
    private static ItemStack icon(Material material, String name) {
        ItemStack item = new ItemStack(material);
        // Bukkit hands back a copy of the meta, so the name only sticks once setItemMeta writes it
        // back.
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack hunter() { return icon(Material.BOW, "Hunter"); }
    public static ItemStack builder() { return icon(Material.STONE_SHOVEL, "Builder"); }
    public static ItemStack airRaider() { return icon(Material.ELYTRA, "Air Raider"); }
    public static ItemStack elytraDisabled() { return icon(Material.BARRIER, "Air Raider taken"); }
    public static ItemStack tank() { return icon(Material.IRON_CHESTPLATE, "Tank"); }
    public static ItemStack knight() { return icon(Material.IRON_SWORD, "Knight"); }
    public static ItemStack gunner() { return icon(Material.TNT, "Gunner"); }
    public static ItemStack archer() { return icon(Material.CROSSBOW, "Archer"); }
}
