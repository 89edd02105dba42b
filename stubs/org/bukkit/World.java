// Stand-in for Bukkit's World: blocks by coordinates, live entities, and a log of what it saw.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.util.Vector;

public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	public final List<String> log = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) { return blocks.computeIfAbsent(Arrays.asList(x, y, z), k -> new Block(this, x, y, z)); }
	public List<Entity> getEntities() { return entities; }

	public Arrow spawnArrow(Location at, Vector direction, float speed, float spread) {
		Vector scatter = new Vector(Math.random() - 0.5, Math.random() - 0.5, Math.random() - 0.5).multiply(spread * 0.015);
		Arrow arrow = new Arrow(at.clone());
		arrow.setVelocity(direction.clone().normalize().add(scatter).multiply(speed));
		entities.add(arrow);
		return arrow;
	}

	/**
	 * Only logs and returns true; unlike Bukkit, no block breaks and no entity is hurt.
	 */
	public boolean createExplosion(Location at, float power) { return see("explosion " + power + " at " + at); }
	public void playSound(Location at, Sound sound, float volume, float pitch) { see("sound " + sound + " at " + at); }
	public void playEffect(Location at, Effect effect, int data) { see("effect " + effect + " at " + at); }

	private boolean see(String line) {
		System.out.println(line);
		return log.add(line);
	}
}
