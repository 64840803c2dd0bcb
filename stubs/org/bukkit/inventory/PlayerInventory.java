// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit.inventory;

// slots 0-35 the inventory, 36-39 boots, leggings, chestplate and helmet, 40 the off hand
public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(41, "Inventory");
    }

    public void addItem(ItemStack item) {
        for (int slot = 0; slot < 36; slot++) {
            if (getItem(slot) == null) {
                setItem(slot, item);
                return;
            }
        }
    }

    public void setBoots(ItemStack item) {
        setItem(36, item);
    }

    public void setLeggings(ItemStack item) {
        setItem(37, item);
    }

    public void setChestplate(ItemStack item) {
        setItem(38, item);
    }

    public void setHelmet(ItemStack item) {
        setItem(39, item);
    }

    public void setItemInOffHand(ItemStack item) {
        setItem(40, item);
    }
}
