/*
 * Runs the plug-in end to end on the Server classes of the stubs tree. start may write a
 * config.yml, loads the plug-in from plugin.yml, adds one player and runs rpg give, so the RPG
 * sits in slot 0, which Server.rightClick uses as the main hand. Tests then click or fire events
 * and check fireworks, sounds, action bars and cancellation.
 */
package com.example.rpg;

import static org.junit.jupiter.api.Assertions.*;

import io.papermc.paper.event.entity.EntityLoadCrossbowEvent;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.*;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RPGPluginTest {

    /**
     * Expected bar text whenever the RPG lacks a rocket; bars() turns the sent components back
     * into MiniMessage strings so they compare as text.
     */
    static final String NO_FIREWORK = "<red>Вам нужны боевые фейерверки для стрельбы!";

    @TempDir
    File dir;
    Server server;
    Player player;

    JavaPlugin start(String config) throws Exception {
        if (config != null) {
            // The plug-in's data folder is its plugin.yml name under the temp folder, which these
            // tests take to be RPG; the file is written before loading, and saveDefaultConfig
            // skips a file that already exists.
            new File(dir, "RPG").mkdirs();
            Files.writeString(new File(dir, "RPG/config.yml").toPath(), config);
        }
        server = new Server(dir);
        JavaPlugin plugin = server.loadPlugin();
        player = server.addPlayer();
        server.dispatchCommand(player, "rpg give");
        return plugin;
    }

    List<String> bars() {
        return player.getActionBars().stream().map(MiniMessage.miniMessage()::serialize).toList();
    }

    boolean cancelled(Event event) {
        return server.getPluginManager().callEvent(event).isCancelled();
    }

    ItemStack rpg() {
        return player.getInventory().getItem(0);
    }

    boolean charged() {
        return ((CrossbowMeta) rpg().getItemMeta()).hasChargedProjectiles();
    }

    void charge(ItemStack projectile) {
        // getItemMeta returns a copy, so the change only lands through setItemMeta; without that
        // line the crossbow would stay uncharged.
        CrossbowMeta meta = (CrossbowMeta) rpg().getItemMeta();
        meta.setChargedProjectiles(List.of(projectile));
        rpg().setItemMeta(meta);
    }

    static ItemStack rocket(String name) {
        ItemStack rocket = new ItemStack(Material.FIREWORK_ROCKET);
        ItemMeta meta = rocket.getItemMeta();
        meta.displayName(Component.text(name));
        rocket.setItemMeta(meta);
        return rocket;
    }

    @Test
    void startWritesTheConfigOnceAndLogsReady() throws Exception {
        List<String> log = new ArrayList<>();
        Logger logger = Logger.getLogger("RPG");
        // Recording inside the filter keeps every record passing, since add returns true; the RPG
        // logger is shared by name across tests, hence the reset right after start.
        logger.setFilter(record -> log.add(record.getMessage()));
        start(null);
        logger.setFilter(null);
        assertTrue(log.get(0).contains("initialized successfully"));

        // An edited file is kept; missing keys fall back.
        start("item:\n  display-name: Edited\n");
        assertEquals(Component.text("Edited"), rpg().getItemMeta().displayName());
        assertEquals(10001, rpg().getItemMeta().getCustomModelData());
    }

    @Test
    void giveHandsPlayersTheTaggedRPG() throws Exception {
        JavaPlugin plugin = start(null);
        ItemMeta meta = rpg().getItemMeta();
        assertTrue(meta.getPersistentDataContainer().has(new NamespacedKey(plugin, "is_rpg"), PersistentDataType.BYTE));
        assertEquals(MiniMessage.miniMessage().deserialize("<red>RPG-7"), meta.displayName());
        assertEquals(10001, meta.getCustomModelData());

        List<Component> got = new ArrayList<>();
        // A sender that is not a Player takes the players-only branch: the command still returns
        // true and exactly one message arrives.
        assertTrue(server.dispatchCommand(new CommandSender() {
            @Override
            public void sendMessage(Component message) {
                got.add(message);
            }
        }, "rpg give"));
        assertEquals(1, got.size());
        assertFalse(server.dispatchCommand(player, "rpg"));
        assertFalse(server.dispatchCommand(player, "rpg take"));
    }

    @Test
    void handlersLeaveOtherItemsAlone() throws Exception {
        start(null);
        // Arrays.asList, unlike List.of, allows the null entry; a plain untagged crossbow, no item
        // and an air stack must all stay uncancelled.
        for (ItemStack item : Arrays.asList(new ItemStack(Material.CROSSBOW), null, new ItemStack(Material.AIR))) {
            assertFalse(cancelled(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item)));
        }
    }

    @Test
    void instantFireTakesTheFirstRocketOrFiresTheLoadedOne() throws Exception {
        // With reload disabled a click fires straight away; launched is the world's live entity
        // list, so later launches appear in it.
        start("reload:\n  enabled: false\n");
        List<Entity> launched = player.getWorld().getEntities();
        player.getInventory().setItemInOffHand(rocket("off hand"));
        player.getInventory().addItem(rocket("slot"));
        server.rightClick(player);
        Firework firework = (Firework) launched.get(0);
        assertEquals(Component.text("off hand"), firework.getFireworkMeta().displayName());
        assertTrue(firework.isShotAtAngle());
        // Velocity is the view direction times 1.6: addPlayer faces (0, 0, 1), so the expected
        // vector is (0, 0, 1.6).
        assertEquals(player.getLocation().getDirection().multiply(1.6), firework.getVelocity());
        assertEquals(List.of(Sound.ITEM_CROSSBOW_SHOOT), player.getWorld().getSounds());

        charge(rocket("loaded"));
        server.rightClick(player);
        assertEquals(Component.text("loaded"), ((Firework) launched.get(1)).getFireworkMeta().displayName());
        assertFalse(charged());
        player.setGameMode(GameMode.CREATIVE);
        server.rightClick(player);
        // In creative the third shot takes the slot-1 rocket without using it up.
        assertEquals(1, player.getInventory().getItem(1).getAmount());

        // An arrow before the rocket in slot 1.
        player.getInventory().setItemInOffHand(new ItemStack(Material.ARROW));
        server.rightClick(player);
        // Only one bar in total, so the earlier shots sent none, and no fourth firework was
        // launched.
        assertEquals(List.of(NO_FIREWORK), bars());
        assertEquals(3, launched.size());
    }

    @Test
    void chargingWithoutARocketIsCancelled() throws Exception {
        start(null);
        assertTrue(cancelled(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, rpg())));
        assertEquals(List.of(NO_FIREWORK), bars());
    }

    @Test
    void anArrowShotIsCancelledAndTheChargeCleared() throws Exception {
        start(null);
        charge(new ItemStack(Material.ARROW));
        // Server.rightClick returns right after a cancelled shoot event, skipping its sound and
        // its own clearing, so the empty charge checked below is the plug-in's doing.
        server.rightClick(player);
        assertEquals(List.of(NO_FIREWORK), bars());
        assertEquals(List.of(), player.getWorld().getSounds());
        assertFalse(charged());
    }

    @Test
    void aRocketShotStartsACooldownThatBlocksTheRPGUntilItRunsOut() throws Exception {
        // The assertions treat a time of 20 as one second: the regex accepts 0.5 to 1.0 seconds
        // left, with dot or comma as separator, and the 1000 ms sleep outlasts it.
        start("reload:\n  time: 20\n");
        player.getInventory().setItemInOffHand(new ItemStack(Material.FIREWORK_ROCKET, 2));
        // The first click loads one of the two rockets and the second fires it, starting the
        // cooldown.
        server.rightClick(player);
        server.rightClick(player);
        assertTrue(cancelled(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, rpg())));
        assertTrue(cancelled(new EntityLoadCrossbowEvent(player, rpg())));
        assertTrue(cancelled(new EntityShootBowEvent(player, rpg(), rocket("shot"))));
        assertEquals(3, bars().size());
        assertTrue(bars().get(2).matches("<yellow>Reloading\\.\\.\\. (0[.,][5-9]|1[.,]0)s"));

        Thread.sleep(1000);
        // Once the cooldown is over the last rocket loads and fires, for two fireworks in all.
        server.rightClick(player);
        server.rightClick(player);
        assertEquals(2, player.getWorld().getEntities().size());
    }
}
