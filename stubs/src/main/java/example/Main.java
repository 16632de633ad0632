// Example host for the Paper API stand-in: loads the plug-in and plays it once.
package example;

import java.io.File;

import net.kyori.adventure.text.minimessage.MiniMessage;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Main {

    public static void main(String[] args) throws Exception {
        // Paper's Server is an interface supplied by the running game; this stub builds one
        // directly from a plug-in folder.
        Server server = new Server(new File("target/plugins"));
        server.loadPlugin();
        Player player = server.addPlayer();
        player.getInventory().setItemInOffHand(new ItemStack(Material.FIREWORK_ROCKET, 3));
        server.dispatchCommand(player, "rpg give");
        for (String step : new String[] {"load", "fire", "click in the cooldown"}) {
            server.rightClick(player);
            System.out.println(step + ": chat " + player.getMessages().stream().map(MiniMessage.miniMessage()::serialize).toList()
                    + ", action bar " + player.getActionBars().stream().map(MiniMessage.miniMessage()::serialize).toList()
                    + ", fireworks " + player.getWorld().getEntities().size() + ", sounds " + player.getWorld().getSounds());
        }
    }
}
