// Example for the stand-in server: a player joins, fires the launcher, the server ticks, the rocket lands.
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		World world = new World();
		Player player = new Player("Steve", new Location(world, 0.5, 64, 0.5).setDirection(new Vector(1, 0, 0)));
		player.getInventory().setItem(0, new ItemStack(Material.DIAMOND_SPADE, 1));
		player.getInventory().setItem(1, new ItemStack(Material.TNT, 4));
		server.join(player);

		System.out.println("Steve fires the launcher");
		server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR));
		Arrow rocket = (Arrow) world.getEntities().get(0);
		for (int i = 0; i < 3; i++) {
			// The stub moves nothing by itself, so the rocket is stepped by hand.
			rocket.teleport(rocket.getLocation().add(rocket.getVelocity()));
			server.tick(1);
		}
		System.out.println("the rocket lands");
		server.getPluginManager().callEvent(new ProjectileHitEvent(rocket));
		System.out.println("TNT left: " + player.getInventory().getItem(1).getAmount() + ", launcher wear: " + player.getItemInHand().getDurability());
	}
}
