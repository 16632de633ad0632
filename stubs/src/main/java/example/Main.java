// Example host beside the Paper API stand-in: it starts the stand-in server, which loads the plug-in from plugin.yml.
package example;

import java.io.File;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Main {

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("target/plugins"));
        server.loadPlugin();
        Player player = server.addPlayer();
        server.dispatchCommand(player, "rpg give");
        show("/rpg give", player);
        player.getInventory().setItemInOffHand(new ItemStack(Material.FIREWORK_ROCKET, 3));
        for (String step : new String[] {"right-click: load", "right-click: fire", "right-click during the cooldown"}) {
            server.rightClick(player);
            show(step, player);
        }
    }

    private static void show(String step, Player player) {
        System.out.println("== " + step);
        player.getMessages().forEach(m -> System.out.println("chat: " + MiniMessage.miniMessage().serialize(m)));
        player.getActionBars().forEach(m -> System.out.println("action bar: " + MiniMessage.miniMessage().serialize(m)));
        System.out.println("fireworks: " + player.getWorld().getEntities().size() + ", sounds: " + player.getWorld().getSounds());
        player.getMessages().clear();
        player.getActionBars().clear();
    }
}
