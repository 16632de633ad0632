/*
 * Turns an RPG-marked crossbow into a firework launcher with a per-player cooldown. The
 * right-click, crossbow-load and shoot handlers first ignore events that don't involve the RPG
 * item, then consult ReloadManager, whose cooldown is started by a firework shot in onShoot. With
 * reload disabled, onInteract cancels the vanilla action and fires a rocket itself, and cooldown
 * checks return false. With reload enabled, vanilla charging and shooting run and the handlers
 * only veto them.
 */
package com.example.rpg.listener;

import com.example.rpg.RPGPlugin;

import io.papermc.paper.event.entity.EntityLoadCrossbowEvent;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CrossbowMeta;
import org.bukkit.inventory.meta.FireworkMeta;

public class ListenerManager implements Listener {

    private final RPGPlugin plugin;

    public ListenerManager(RPGPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Shows the remaining cooldown on the action bar in seconds with one decimal: 2340 ms puts
     * "2.3" in place of <time>. The format uses the default locale, so the decimal separator may
     * be a comma.
     */
    private void sendCooldownMessage(Player player) {
        long remaining = plugin.getReloadManager().getRemainingMillis(player);
        String msg = plugin.getConfigManager().getMessage("reloading", "<yellow>Reloading... <time>s");
        msg = msg.replace("<time>", String.format("%.1f", remaining / 1000.0f));
        player.sendActionBar(MiniMessage.miniMessage().deserialize(msg));
    }

    private boolean isProjectile(Material mat) {
        return mat == Material.ARROW || mat == Material.SPECTRAL_ARROW || mat == Material.TIPPED_ARROW || mat == Material.FIREWORK_ROCKET;
    }

    /**
     * Looks in the off-hand first, then in slots 0 to 35 (hotbar and main storage, not armour). It
     * returns the first projectile of any kind, so callers still check that it is a firework
     * rocket; it returns null when nothing matches.
     */
    private ItemStack findProjectile(Player player) {
        ItemStack offhand = player.getInventory().getItemInOffHand();
        if (isProjectile(offhand.getType())) return offhand;
        for (int i = 0; i < 36; i++) {
            ItemStack item = player.getInventory().getItem(i);
            if (item != null && isProjectile(item.getType())) return item;
        }
        return null;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Only right-clicks use the crossbow; left-clicks and physical actions pass untouched.
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        ItemStack item = event.getItem();
        if (!plugin.getRpgManager().isRPG(item)) return;

        Player player = event.getPlayer();

        // 1. Проверка на кулдаун
        if (plugin.getReloadManager().isOnCooldown(player)) {
            // Cancelling stops vanilla charging or firing while the cooldown runs.
            event.setCancelled(true);
            sendCooldownMessage(player);
            return;
        }

        // 2. Перезарядка выключена в конфиге: отменяем ванильное действие и стреляем сами
        if (!plugin.getConfigManager().isReloadEnabled()) {
            // Cancelled up front so vanilla neither charges nor fires the crossbow; everything
            // below is done by hand.
            event.setCancelled(true);
            
            boolean alreadyLoaded = false;
            FireworkMeta loadedMeta = null;

            // Если арбалет уже заряжен
            if (item.getItemMeta() instanceof CrossbowMeta meta && meta.hasChargedProjectiles()) {
                // Берём эффект заряженной ракеты для выстрела
                for (ItemStack proj : meta.getChargedProjectiles()) {
                    // Only the first firework among the charged projectiles supplies the effect; a
                    // charged arrow leaves loadedMeta null, and the rocket then launches with
                    // default meta.
                    if (proj.getType() == Material.FIREWORK_ROCKET && proj.getItemMeta() instanceof FireworkMeta fm) {
                        loadedMeta = fm;
                        break;
                    }
                }
                // Сбрасываем заряд арбалета
                meta.setChargedProjectiles(null);
                item.setItemMeta(meta);
                // A crossbow that is already charged fires that charge without taking a rocket
                // from the inventory.
                alreadyLoaded = true;
            }

            // Теперь забираем ракету из инвентаря
            FireworkMeta projectileMeta = null;
            if (!alreadyLoaded) {
                ItemStack projectile = findProjectile(player);
                if (projectile == null || projectile.getType() != Material.FIREWORK_ROCKET) {
                    String msg = plugin.getConfigManager().getMessage("no-firework", "<red>Вам нужны боевые фейерверки для стрельбы!");
                    player.sendActionBar(MiniMessage.miniMessage().deserialize(msg));
                    return;
                }

                // Забираем ракету
                if (projectile.getItemMeta() instanceof FireworkMeta fm) projectileMeta = fm;
                // Creative players fire without using up rockets.
                if (player.getGameMode() != GameMode.CREATIVE) {
                    projectile.setAmount(projectile.getAmount() - 1);
                }
            }

            // Выполнение самого выстрела
            Firework firework = player.launchProjectile(Firework.class);
            if (alreadyLoaded && loadedMeta != null) {
                // Копируем эффект заряженной ракеты
                firework.setFireworkMeta(loadedMeta);
            } else if (!alreadyLoaded && projectileMeta != null) {
                // Копируем взрыв с предмета
                firework.setFireworkMeta(projectileMeta);
            }
            
            // Shot-at-angle makes the rocket follow its velocity instead of rising straight up;
            // the velocity is the look direction scaled by 1.6.
            firework.setShotAtAngle(true);
            firework.setVelocity(player.getLocation().getDirection().multiply(1.6));
            player.getWorld().playSound(player.getLocation(), Sound.ITEM_CROSSBOW_SHOOT, 1.0f, 1.0f);
            // No cooldown is set here, since setCooldown does nothing while reload is disabled.
            return;
        }

        // 3. Если перезарядка включена (стандартная механика)
        if (item.getItemMeta() instanceof CrossbowMeta meta) {
            if (!meta.hasChargedProjectiles()) {
                // Если ПКМ, а арбалет пустой
                ItemStack projectile = findProjectile(player);
                // Without a rocket, vanilla charging could load an arrow, so the use is cancelled.
                // A crossbow that is already loaded is left to fire and is handled in onShoot.
                if (projectile == null || projectile.getType() != Material.FIREWORK_ROCKET) {
                    // Без ракеты зарядку не начинаем
                    event.setCancelled(true);
                    String msg = plugin.getConfigManager().getMessage("no-firework", "<red>Вам нужны боевые фейерверки!");
                    player.sendActionBar(MiniMessage.miniMessage().deserialize(msg));
                }
            }
        }
    }

    @EventHandler
    public void onLoadCrossbow(EntityLoadCrossbowEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        ItemStack crossbow = event.getCrossbow();
        if (!plugin.getRpgManager().isRPG(crossbow)) return;

        // A second gate at load time keeps the crossbow unloaded while the cooldown runs.
        if (plugin.getReloadManager().isOnCooldown(player)) {
            event.setCancelled(true);
            sendCooldownMessage(player);
        }
    }

    @EventHandler
    public void onShoot(EntityShootBowEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        ItemStack bow = event.getBow();
        if (!plugin.getRpgManager().isRPG(bow)) return;

        if (plugin.getReloadManager().isOnCooldown(player)) {
            event.setCancelled(true);
            sendCooldownMessage(player);
            return;
        }

        // Выстрел ракетой запускает кулдаун
        ItemStack consumable = event.getConsumable();
        // Only a rocket shot starts the cooldown, and setCooldown skips even that when reload is
        // disabled.
        if (consumable != null && consumable.getType() == Material.FIREWORK_ROCKET) {
            plugin.getReloadManager().setCooldown(player);
            return;
        }
        
        // Выстрел не ракетой отменяем
        event.setCancelled(true);
        String msg = plugin.getConfigManager().getMessage("no-firework", "<red>No firework!");
        player.sendActionBar(MiniMessage.miniMessage().deserialize(msg));
        
        // Сбрасываем оставшийся заряд арбалета
        if (bow.getItemMeta() instanceof CrossbowMeta meta && meta.hasChargedProjectiles()) {
            // Clearing the charge empties the crossbow, so the next right-click starts a fresh
            // load that onInteract gates on having a rocket.
            meta.setChargedProjectiles(null);
            bow.setItemMeta(meta);
        }
    }
}
