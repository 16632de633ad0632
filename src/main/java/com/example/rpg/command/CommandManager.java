/*
 * Serves the rpg command: only a single argument equal to give, in any case, is accepted, and a
 * player then gets the item from the item factory's createRPG plus the given message. A sender
 * that is not a player receives the players-only message instead. Each text comes from the config
 * manager, with inline MiniMessage text passed alongside its key, and is parsed by MiniMessage
 * before sending.
 */
package com.example.rpg.command;

import com.example.rpg.RPGPlugin;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor {

    private final RPGPlugin plugin;

    public CommandManager(RPGPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 1 || !args[0].equalsIgnoreCase("give")) return false;

        if (!(sender instanceof Player player)) {
            String msg = plugin.getConfigManager().getMessage("players-only", "<red>Only players can use this command!");
            sender.sendMessage(MiniMessage.miniMessage().deserialize(msg));
            return true;
        }

        player.getInventory().addItem(plugin.getItemFactory().createRPG());
        String msg = plugin.getConfigManager().getMessage("given", "<green>You received the RPG!");
        player.sendMessage(MiniMessage.miniMessage().deserialize(msg));
        return true;
    }
}
