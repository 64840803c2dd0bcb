package me.garnonix.EventHandler;

import me.garnonix.YamlHandler;
import me.garnonix.values;

// class for loading in values from yaml file.
class val {
    static YamlHandler yamlHandler = new YamlHandler();
    /**
     * This is read once, when the class is first initialised, and shared by every caller.
     */
    static values config = yamlHandler.readYaml();
    
}
