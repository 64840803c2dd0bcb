// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit.inventory.meta;

import org.bukkit.potion.PotionType;

public class PotionMeta extends ItemMeta {
    private PotionType basePotionType;

    public void setBasePotionType(PotionType basePotionType) {
        this.basePotionType = basePotionType;
    }

    @Override
    public String toString() {
        return " " + basePotionType;
    }
}
