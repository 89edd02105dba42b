// Stand-in for Bukkit's BlockIterator: walks the blocks along a ray, each once, nearest first.
package org.bukkit.util;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import org.bukkit.World;
import org.bukkit.block.Block;

public class BlockIterator implements Iterator<Block> {
	private final Iterator<Block> blocks;

	public BlockIterator(World world, Vector start, Vector direction, double yOffset, int maxDistance) {
		Set<Block> passed = new LinkedHashSet<>();
		Vector at = start.clone().add(new Vector(0, yOffset, 0)), step = direction.clone().normalize().multiply(0.05);
		// Samples every 0.05 blocks, so a block the ray only grazes can be skipped; maxDistance 0
		// gives one block, not Bukkit's no limit.
		for (int i = 0; i <= maxDistance * 20; i++, at.add(step)) {
			passed.add(world.getBlockAt((int) Math.floor(at.getX()), (int) Math.floor(at.getY()), (int) Math.floor(at.getZ())));
		}
		blocks = passed.iterator();
	}

	public boolean hasNext() { return blocks.hasNext(); }
	public Block next() { return blocks.next(); }
}
