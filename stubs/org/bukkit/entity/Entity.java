// Stand-in for Bukkit's Entity: location, velocity, fire, metadata and removal.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.util.Vector;

public class Entity {
	private Location location;
	private Vector velocity = new Vector();
	private int fireTicks;
	private boolean valid = true;
	private final Map<String, MetadataValue> metadata = new HashMap<>();

	public Entity(Location location) { this.location = location; }

	public World getWorld() { return location.getWorld(); }
	public Location getLocation() { return location.clone(); }
	public void teleport(Location to) { location = to.clone(); }
	public Vector getVelocity() { return velocity.clone(); }
	public void setVelocity(Vector v) { velocity = v.clone(); }
	public int getFireTicks() { return fireTicks; }
	public void setFireTicks(int ticks) { fireTicks = ticks; }
	/**
	 * One value per key, whichever plugin sets it; Bukkit keeps one per plugin.
	 */
	public void setMetadata(String key, MetadataValue value) { metadata.put(key, value); }
	public List<MetadataValue> getMetadata(String key) {
		return metadata.containsKey(key) ? Collections.singletonList(metadata.get(key)) : Collections.emptyList();
	}
	public boolean isValid() { return valid; }
	public void remove() { valid = false; getWorld().getEntities().remove(this); }
}
