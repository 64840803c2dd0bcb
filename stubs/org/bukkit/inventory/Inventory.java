// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Bukkit, where Inventory is an interface, this is a class holding a fixed array.
 */
public class Inventory {
    final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        items = new ItemStack[size];
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    // the filled slots
    @Override
    public String toString() {
        Map<Integer, ItemStack> filled = new LinkedHashMap<>();
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) {
                filled.put(slot, items[slot]);
            }
        }
        return filled.toString();
    }
}
