// Stand-in for Bukkit's Player: name, game mode, granted permission nodes, inventory and blocking.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import org.bukkit.*;
import org.bukkit.inventory.*;

public class Player extends LivingEntity {
	private final String name;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final Set<String> permissions = new HashSet<>();
	private final Inventory inventory = new Inventory();
	private boolean blocking;

	public Player(String name, Location location) { super(location); this.name = name; }

	public String getName() { return name; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public void addPermission(String node) { permissions.add(node); }
	/**
	 * Only added nodes count; Bukkit also grants nodes through operator status and defaults.
	 */
	public boolean hasPermission(String node) { return permissions.contains(node); }
	public Inventory getInventory() { return inventory; }
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
		return item == null ? new ItemStack(Material.AIR, 0) : item;
	}
	public void setItemInHand(ItemStack item) { inventory.setItem(inventory.getHeldItemSlot(), item); }
	public boolean isBlocking() { return blocking; }
	public void setBlocking(boolean blocking) { this.blocking = blocking; }
}
