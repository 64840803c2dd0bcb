package me.garnonix.InventorySlots;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

// the icons of the kit menu
public class InventoryKitSelectorPage {
    private static ItemStack icon(Material material, String name) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack hunter1() { return icon(Material.BOW, "Hunter"); }
    public static ItemStack bulder2() { return icon(Material.STONE_SHOVEL, "Builder"); }
    public static ItemStack air_raider3() { return icon(Material.ELYTRA, "Air Raider"); }
    public static ItemStack elytraDisabled() { return icon(Material.BARRIER, "Air Raider taken"); }
    public static ItemStack tank4() { return icon(Material.IRON_CHESTPLATE, "Tank"); }
    public static ItemStack knight5() { return icon(Material.IRON_SWORD, "Knight"); }
    public static ItemStack gunner6() { return icon(Material.TNT, "Gunner"); }
    public static ItemStack archer7() { return icon(Material.CROSSBOW, "Archer"); }
}
