// Paper API stand-in.
package org.bukkit.entity;

import java.util.*;

import net.kyori.adventure.text.Component;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {

    private final UUID uniqueId = UUID.randomUUID();
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<Component> messages = new ArrayList<>();
    private final List<Component> actionBars = new ArrayList<>();
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(Location location) { super(location); }
    public UUID getUniqueId() { return uniqueId; }
    public PlayerInventory getInventory() { return inventory; }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
    public List<Component> getMessages() { return messages; }
    public List<Component> getActionBars() { return actionBars; }
    @Override public void sendMessage(Component message) { messages.add(message); }
    @Override public void sendActionBar(Component message) { actionBars.add(message); }

    /**
     * Always spawns a Firework with no velocity and casts it to type; Bukkit spawns the asked type
     * and launches it.
     */
    public <T extends Entity> T launchProjectile(Class<T> type) {
        Firework firework = new Firework(getLocation());
        getWorld().getEntities().add(firework);
        return type.cast(firework);
    }
}
