/*
 * Bootstraps the plugin: on enable it builds the config, RPG, item and reload managers, then
 * registers an event listener and the rpg command executor. The listener and the command receive
 * the plugin itself and reach the managers through the getters when they run, so every part shares
 * the same manager instances.
 */
package com.example.rpg;

import com.example.rpg.command.CommandManager;
import com.example.rpg.factory.ItemFactory;
import com.example.rpg.listener.ListenerManager;
import com.example.rpg.manager.ConfigManager;
import com.example.rpg.manager.RPGManager;
import com.example.rpg.manager.ReloadManager;

import org.bukkit.plugin.java.JavaPlugin;

public class RPGPlugin extends JavaPlugin {

    private ConfigManager configManager;
    private ItemFactory itemFactory;
    private RPGManager rpgManager;
    private ReloadManager reloadManager;

    /**
     * Managers are assigned before the listener and command are registered, because the handlers
     * fetch them through the getters; the config manager goes first so the default config is saved
     * and loaded before anything reads settings.
     */
    @Override
    public void onEnable() {
        // Инициализация менеджеров
        this.configManager = new ConfigManager(this);
        this.rpgManager = new RPGManager(this);
        this.itemFactory = new ItemFactory(this);
        this.reloadManager = new ReloadManager(this);

        // Регистрация событий
        getServer().getPluginManager().registerEvents(new ListenerManager(this), this);
        
        // Регистрация команд
        getCommand("rpg").setExecutor(new CommandManager(this));

        getLogger().info("RPG Plugin custom-cooldown event-driven core initialized successfully!");
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public ItemFactory getItemFactory() {
        return itemFactory;
    }

    public RPGManager getRpgManager() {
        return rpgManager;
    }

    public ReloadManager getReloadManager() {
        return reloadManager;
    }
}
