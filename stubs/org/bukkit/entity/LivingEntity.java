// Stand-in for Bukkit's LivingEntity: an entity with eyes and potion effects.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class LivingEntity extends Entity {
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();

	public LivingEntity(Location location) { super(location); }

	/**
	 * Gives every living entity 1.62; Bukkit uses each entity's own eye height.
	 */
	public Location getEyeLocation() { return getLocation().add(new Vector(0, 1.62, 0)); }
	public boolean addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); return true; }
	public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }
	public void removePotionEffect(PotionEffectType type) { effects.remove(type); }
}
