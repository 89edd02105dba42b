// Stand-in for Bukkit's Inventory, as a player's: 36 slots, one of them held.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] items = new ItemStack[36];
	private int held;

	public ItemStack[] getContents() { return items; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public int getHeldItemSlot() { return held; }
	/**
	 * No range check here; Bukkit rejects held slots outside 0 to 8.
	 */
	public void setHeldItemSlot(int slot) { held = slot; }
	public boolean contains(Material type) {
		for (ItemStack item : items) { if (item != null && item.getType() == type) return true; }
		return false;
	}
}
