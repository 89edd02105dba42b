// Stand-in for a Minecraft server: loads the plug-in, lets players join, quit and switch slots, and ticks.
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final List<Player> online = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Collection<Player> getOnlinePlayers() { return online; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }

	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.connect(this, (String) description.get("name"));
		plugin.onEnable();
		return plugin;
	}

	public void join(Player player) { online.add(player); pluginManager.callEvent(new PlayerJoinEvent(player)); }
	public void quit(Player player) { pluginManager.callEvent(new PlayerQuitEvent(player)); online.remove(player); }

	// the event comes first, while the old slot is still held
	public void switchSlot(Player player, int slot) {
		pluginManager.callEvent(new PlayerItemHeldEvent(player));
		player.getInventory().setHeldItemSlot(slot);
	}

	/**
	 * Only runs scheduled tasks; unlike a real server, no entity moves or lands, so callers move
	 * arrows and raise hit events themselves.
	 */
	public void tick(int ticks) { for (int i = 0; i < ticks; i++) scheduler.tick(); }
}
