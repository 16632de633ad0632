// Paper API stand-in.
package org.bukkit;

import io.papermc.paper.event.entity.EntityLoadCrossbowEvent;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File pluginsFolder;
    private final World world = new World();
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();

    public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }
    public PluginManager getPluginManager() { return pluginManager; }
    public Command getPluginCommand(String name) { return commands.get(name); }
    public Player addPlayer() { return new Player(new Location(world, new Vector(0, 0, 1))); }

    public JavaPlugin loadPlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        ((Map<?, ?>) description.get("commands")).keySet().forEach(command -> commands.put((String) command, new Command()));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(name, this, new File(pluginsFolder, name));
        plugin.onEnable();
        return plugin;
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = commands.get(words[0]);
        // Returns what the executor returns; Bukkit's dispatch reports true once the command is
        // found.
        return command != null && command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Not a Bukkit method: plays a right click on slot 0, firing interact, then shoot for a
     * charged crossbow or load after the first arrow or rocket in off hand or slots 0 to 35, using
     * one up outside creative; any cancel stops early.
     */
    public void rightClick(Player player) {
        ItemStack item = player.getInventory().getItem(0);
        if (pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item)).isCancelled()
                || item == null || !(item.getItemMeta() instanceof CrossbowMeta meta)) return;
        if (meta.hasChargedProjectiles()) {
            ItemStack ammo = meta.getChargedProjectiles().get(0);
            if (pluginManager.callEvent(new EntityShootBowEvent(player, item, ammo)).isCancelled()) return;
            if (ammo.getItemMeta() instanceof FireworkMeta fireworkMeta) player.launchProjectile(Firework.class).setFireworkMeta(fireworkMeta);
            world.playSound(player.getLocation(), Sound.ITEM_CROSSBOW_SHOOT, 1, 1);
            meta.setChargedProjectiles(null);
        } else {
            ItemStack ammo = null;
            for (int i = -1; i < 36 && ammo == null; i++) {
                ItemStack stack = i < 0 ? player.getInventory().getItemInOffHand() : player.getInventory().getItem(i);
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
