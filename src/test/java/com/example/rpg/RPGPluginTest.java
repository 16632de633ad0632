package com.example.rpg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.papermc.paper.event.entity.EntityLoadCrossbowEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CrossbowMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RPGPluginTest {

    static final String NO_FIREWORK = "<red>Вам нужны боевые фейерверки для стрельбы!";
    static final String INSTANT = "reload:\n  enabled: false\n";

    @TempDir
    File dir;
    Server server;
    Player player;
    List<Entity> launched;

    /** Starts the server with this config.yml in the data folder (null: none), joins a player and gives the RPG. */
    JavaPlugin start(String config) throws Exception {
        if (config != null) {
            new File(dir, "RPG").mkdirs();
            Files.writeString(new File(dir, "RPG/config.yml").toPath(), config);
        }
        server = new Server(dir);
        JavaPlugin plugin = server.loadPlugin();
        player = server.addPlayer();
        launched = player.getWorld().getEntities();
        server.dispatchCommand(player, "rpg give");
        return plugin;
    }

    static String text(Component component) {
        return MiniMessage.miniMessage().serialize(component);
    }

    String bar() {
        List<Component> bars = player.getActionBars();
        return bars.isEmpty() ? null : text(bars.get(bars.size() - 1));
    }

    ItemStack rpg() {
        return player.getInventory().getItem(0);
    }

    void charge(ItemStack projectile) {
        CrossbowMeta meta = (CrossbowMeta) rpg().getItemMeta();
        meta.setChargedProjectiles(List.of(projectile));
        rpg().setItemMeta(meta);
    }

    boolean charged() {
        return ((CrossbowMeta) rpg().getItemMeta()).hasChargedProjectiles();
    }

    static ItemStack rocket(String name, int amount) {
        ItemStack rocket = new ItemStack(Material.FIREWORK_ROCKET, amount);
        ItemMeta meta = rocket.getItemMeta();
        meta.displayName(MiniMessage.miniMessage().deserialize(name));
        rocket.setItemMeta(meta);
        return rocket;
    }

    static String name(Entity firework) {
        return text(((Firework) firework).getFireworkMeta().displayName());
    }

    @Test
    void startWritesTheDefaultConfigKeepsAnEditedOneAndLogsReady() throws Exception {
        List<String> log = new ArrayList<>();
        Logger logger = Logger.getLogger("RPG");
        logger.setFilter(record -> log.add(record.getMessage()));
        start(null);
        assertTrue(Files.readString(new File(dir, "RPG/config.yml").toPath()).contains("custom-model-data: 10001"));
        assertTrue(log.get(0).contains("initialized successfully"));
        logger.setFilter(null);

        // A restart keeps the edited file; the keys it lacks fall back to their defaults.
        start("item:\n  display-name: <blue>Edited\n");
        assertEquals("<blue>Edited", text(rpg().getItemMeta().displayName()));
        assertEquals(10001, rpg().getItemMeta().getCustomModelData());
    }

    @Test
    void giveHandsOutTheTaggedRPG() throws Exception {
        JavaPlugin plugin = start(null);
        ItemMeta meta = rpg().getItemMeta();
        assertTrue(meta.getPersistentDataContainer().has(new NamespacedKey(plugin, "is_rpg"), PersistentDataType.BYTE));
        assertEquals("<red>RPG-7", text(meta.displayName()));
        assertEquals(10001, meta.getCustomModelData());
        assertEquals("<green>You received the RPG!", text(player.getMessages().get(0)));
    }

    @Test
    void giveNeedsAPlayerAndTheGiveArgument() throws Exception {
        start(null);
        List<Component> got = new ArrayList<>();
        CommandSender console = new CommandSender() {
            @Override
            public void sendMessage(Component message) {
                got.add(message);
            }
        };
        assertTrue(server.dispatchCommand(console, "rpg give"));
        assertEquals("<red>Only players can use this command!", text(got.get(0)));
        assertFalse(server.dispatchCommand(player, "rpg"));
        assertFalse(server.dispatchCommand(player, "rpg take"));
        assertNull(player.getInventory().getItem(1));
    }

    @Test
    void handlersLeaveOtherItemsAlone() throws Exception {
        start(null);
        PluginManager events = server.getPluginManager();
        ItemStack plain = new ItemStack(Material.CROSSBOW);
        for (ItemStack item : Arrays.asList(plain, null, new ItemStack(Material.AIR))) {
            assertFalse(events.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item)).isCancelled());
        }
        assertFalse(events.callEvent(new EntityShootBowEvent(player, plain, new ItemStack(Material.ARROW))).isCancelled());
        assertNull(bar());
    }

    @Test
    void instantFireTakesARocketOrFiresTheLoadedOne() throws Exception {
        start(INSTANT);
        player.getInventory().setItemInOffHand(rocket("<gold>Off hand", 2));
        player.getInventory().addItem(rocket("<gold>Slot", 1));
        server.rightClick(player);
        Firework firework = (Firework) launched.get(0);
        assertEquals("<gold>Off hand", name(firework));
        assertTrue(firework.isShotAtAngle());
        assertEquals(player.getLocation().getDirection().multiply(1.6), firework.getVelocity());
        assertEquals(List.of(Sound.ITEM_CROSSBOW_SHOOT), player.getWorld().getSounds());
        assertEquals(1, player.getInventory().getItemInOffHand().getAmount());

        charge(rocket("<aqua>Loaded", 1));
        server.rightClick(player);
        assertEquals("<aqua>Loaded", name(launched.get(1)));
        assertFalse(charged());
        assertEquals(1, player.getInventory().getItemInOffHand().getAmount());

        player.setGameMode(GameMode.CREATIVE);
        server.rightClick(player);
        assertEquals(3, launched.size());
        assertEquals(1, player.getInventory().getItemInOffHand().getAmount());
    }

    @Test
    void instantFireWithoutARocketFirstLaunchesNothing() throws Exception {
        start(INSTANT);
        server.rightClick(player);
        player.getInventory().setItemInOffHand(new ItemStack(Material.ARROW));
        player.getInventory().addItem(rocket("<gold>Slot", 1));
        server.rightClick(player);
        assertEquals(List.of(NO_FIREWORK, NO_FIREWORK), player.getActionBars().stream().map(RPGPluginTest::text).toList());
        assertTrue(launched.isEmpty());
    }

    @Test
    void chargingNeedsARocket() throws Exception {
        start(null);
        assertTrue(server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, rpg())).isCancelled());
        assertEquals(NO_FIREWORK, bar());
        player.getInventory().setItemInOffHand(rocket("<gold>Off hand", 1));
        server.rightClick(player);
        assertTrue(charged());
    }

    @Test
    void anArrowShotIsCancelledAndARocketShotStartsTheCooldown() throws Exception {
        start(null);
        charge(new ItemStack(Material.ARROW));
        server.rightClick(player);
        assertEquals(NO_FIREWORK, bar());
        assertFalse(charged());
        assertTrue(player.getWorld().getSounds().isEmpty());

        player.getInventory().setItemInOffHand(rocket("<gold>Off hand", 1));
        server.rightClick(player);
        server.rightClick(player);
        assertEquals(1, launched.size());
        server.rightClick(player);
        assertTrue(bar().startsWith("<yellow>Reloading... "));
    }

    @Test
    void cooldownBlocksClicksLoadsAndShots() throws Exception {
        start(null);
        player.getInventory().setItemInOffHand(rocket("<gold>Off hand", 2));
        server.rightClick(player);
        server.rightClick(player);
        PluginManager events = server.getPluginManager();
        assertTrue(events.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, rpg())).isCancelled());
        assertTrue(events.callEvent(new EntityLoadCrossbowEvent(player, rpg())).isCancelled());
        assertTrue(events.callEvent(new EntityShootBowEvent(player, rpg(), rocket("<gold>Off hand", 1))).isCancelled());
        assertEquals(3, player.getActionBars().size());
        assertTrue(bar().matches("<yellow>Reloading\\.\\.\\. [23][.,]\\ds"), bar());
    }

    @Test
    void cooldownRunsOut() throws Exception {
        start("reload:\n  time: 1\n");
        player.getInventory().setItemInOffHand(rocket("<gold>Off hand", 2));
        server.rightClick(player);
        server.rightClick(player);
        Thread.sleep(100);
        server.rightClick(player);
        server.rightClick(player);
        assertEquals(2, launched.size());
    }
}
