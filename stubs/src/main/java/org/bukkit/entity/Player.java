// Stand-in for the Paper server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** Keeps the chat and action-bar messages it gets, so a caller can read what the player saw. */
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

    @Override
    public void sendMessage(Component message) { messages.add(message); }

    @Override
    public void sendActionBar(Component message) { actionBars.add(message); }

    /** Fireworks are the only projectiles here: one is spawned in the player's world at the player. */
    public <T extends Entity> T launchProjectile(Class<T> type) {
        Firework firework = new Firework(getLocation());
        getWorld().getEntities().add(firework);
        return type.cast(firework);
    }
}
