// Stand-in for the Paper server API.
package org.bukkit;

import io.papermc.paper.event.entity.EntityLoadCrossbowEvent;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.CrossbowMeta;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** A server with one world that loads the plug-in named by plugin.yml and plays vanilla's crossbow. */
public class Server {

    private final File pluginsFolder;
    private final World world = new World();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }

    public PluginManager getPluginManager() { return pluginManager; }

    /** Only the commands that plugin.yml declares exist. */
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    public Player addPlayer() { return new Player(new Location(world, 0, 64, 0, 0, 0)); }

    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        if (description.get("commands") instanceof Map<?, ?> declared) {
            declared.keySet().forEach(command -> commands.put((String) command, new PluginCommand()));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, this, new File(pluginsFolder, name));
        plugin.onEnable();
        return plugin;
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        PluginCommand command = commands.get(words[0]);
        return command != null && command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** What vanilla does on a right-click with the item in the main hand: a crossbow shoots when charged, else loads. */
    public void rightClick(Player player) {
        PlayerInventory inventory = player.getInventory();
        ItemStack item = inventory.getItem(0);
        if (pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item)).isCancelled()
                || item == null || !(item.getItemMeta() instanceof CrossbowMeta meta)) return;
        if (meta.hasChargedProjectiles()) {
            ItemStack ammo = meta.getChargedProjectiles().get(0);
            if (pluginManager.callEvent(new EntityShootBowEvent(player, item, ammo)).isCancelled()) return;
            if (ammo.getType() == Material.FIREWORK_ROCKET) {
                Firework firework = player.launchProjectile(Firework.class);
                firework.setFireworkMeta((FireworkMeta) ammo.getItemMeta());
                firework.setShotAtAngle(true);
                firework.setVelocity(player.getLocation().getDirection().multiply(1.6));
            }
            world.playSound(player.getLocation(), Sound.ITEM_CROSSBOW_SHOOT, 1, 1);
            meta.setChargedProjectiles(null);
        } else {
            // The off hand first, then slots 0 to 35.
            ItemStack ammo = null;
            for (int i = -1; i < 36 && ammo == null; i++) {
                ItemStack stack = i < 0 ? inventory.getItemInOffHand() : inventory.getItem(i);
                if (stack != null && (stack.getType() == Material.FIREWORK_ROCKET || stack.getType() == Material.ARROW)) ammo = stack;
            }
            if (ammo == null || pluginManager.callEvent(new EntityLoadCrossbowEvent(player, item)).isCancelled()) return;
            ItemStack loaded = new ItemStack(ammo.getType());
            loaded.setItemMeta(ammo.getItemMeta());
            if (player.getGameMode() != GameMode.CREATIVE) ammo.setAmount(ammo.getAmount() - 1);
            meta.setChargedProjectiles(List.of(loaded));
        }
        item.setItemMeta(meta);
    }
}
