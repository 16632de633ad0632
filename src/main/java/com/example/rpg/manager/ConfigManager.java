/*
 * Reads plugin settings from config.yml, first writing the bundled default file if none exists.
 * Each getter reads the loaded configuration when called and falls back to a built-in default when
 * the key is absent.
 */
package com.example.rpg.manager;

import com.example.rpg.RPGPlugin;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigManager {

    private final RPGPlugin plugin;
    private FileConfiguration config;

    public ConfigManager(RPGPlugin plugin) {
        this.plugin = plugin;
        plugin.saveDefaultConfig();
        this.config = plugin.getConfig();
    }

    public String getDisplayName() {
        return config.getString("item.display-name", "<red>RPG-7");
    }

    public int getCustomModelData() {
        return config.getInt("item.custom-model-data", 10001);
    }

    public boolean isReloadEnabled() {
        return config.getBoolean("reload.enabled", true);
    }

    public int getReloadTime() {
        // Measured in game ticks; ReloadManager turns the default 60 into 3000 ms.
        return config.getInt("reload.time", 60);
    }

    public String getMessage(String key, String def) {
        return config.getString("messages." + key, def);
    }
}
