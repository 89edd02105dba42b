// Stand-in for Bukkit's PlayerItemHeldEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * No previous or new slot, unlike Bukkit's event.
 */
public class PlayerItemHeldEvent extends PlayerEvent {
	public PlayerItemHeldEvent(Player player) { super(player); }
}
