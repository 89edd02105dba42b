// Stand-in for Bukkit's ProjectileHitEvent: a projectile hit something.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * getEntity gives an Entity here, unlike Bukkit, whose gives a Projectile.
 */
public class ProjectileHitEvent extends Event {
	private final Entity entity;

	public ProjectileHitEvent(Entity entity) { this.entity = entity; }

	public Entity getEntity() { return entity; }
}
