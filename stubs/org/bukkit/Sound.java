// Stand-in of the Bukkit API for running the plug-in here.
package org.bukkit;

public enum Sound {
    BLOCK_NOTE_BLOCK_COW_BELL, BLOCK_NOTE_BLOCK_PLING, ENTITY_ENDER_DRAGON_GROWL
}
