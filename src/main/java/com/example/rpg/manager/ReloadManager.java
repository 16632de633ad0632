/*
 * Tracks per-player reload cooldowns as absolute end times in epoch milliseconds, keyed by UUID.
 * isOnCooldown drops expired entries when it checks them, and getRemainingMillis builds on it;
 * every method treats reload as off when the config disables it.
 */
package com.example.rpg.manager;

import com.example.rpg.RPGPlugin;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class ReloadManager {

    private final RPGPlugin plugin;
    private final Map<UUID, Long> cooldowns = new HashMap<>();

    public ReloadManager(RPGPlugin plugin) {
        this.plugin = plugin;
    }

    public void setCooldown(Player player) {
        if (!plugin.getConfigManager().isReloadEnabled()) {
            return;
        }
        
        // Время перезарядки задано в тиках (50 мс)
        long timeMillis = plugin.getConfigManager().getReloadTime() * 50L;
        cooldowns.put(player.getUniqueId(), System.currentTimeMillis() + timeMillis);
    }

    public boolean isOnCooldown(Player player) {
        if (!plugin.getConfigManager().isReloadEnabled()) {
            return false;
        }

        UUID uuid = player.getUniqueId();
        if (!cooldowns.containsKey(uuid)) {
            return false;
        }

        long endTime = cooldowns.get(uuid);
        if (System.currentTimeMillis() < endTime) {
            return true;
        } else {
            cooldowns.remove(uuid);
            return false;
        }
    }

    public long getRemainingMillis(Player player) {
        if (!isOnCooldown(player)) {
            return 0;
        }
        // isOnCooldown has just returned true, so the entry exists and its end time is still
        // ahead.
        return cooldowns.get(player.getUniqueId()) - System.currentTimeMillis();
    }
}
