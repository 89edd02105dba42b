// Stand-in for Bukkit's Block: a typed block at whole coordinates.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final Location location;
	private Material type = Material.AIR;

	public Block(World world, int x, int y, int z) { location = new Location(world, x, y, z); }

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public Location getLocation() { return location.clone(); }
}
