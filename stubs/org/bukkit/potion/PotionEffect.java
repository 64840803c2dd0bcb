// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit.potion;

// effects last until they are removed
public class PotionEffect {
    private final PotionEffectType type;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
    }

    public PotionEffectType getType() {
        return type;
    }

    @Override
    public String toString() {
        return type.name();
    }
}
