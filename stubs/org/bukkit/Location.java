// Stand-in for Bukkit's Location: a point in a world and a facing direction.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location implements Cloneable {
	private final World world;
	private final Vector point;
	private Vector direction = new Vector(0, 0, 1);

	public Location(World world, double x, double y, double z) { this.world = world; point = new Vector(x, y, z); }

	public World getWorld() { return world; }
	public double getX() { return point.getX(); }
	public double getY() { return point.getY(); }
	public double getZ() { return point.getZ(); }
	public Vector toVector() { return point.clone(); }
	public Vector getDirection() { return direction.clone(); }
	public Location setDirection(Vector v) { direction = v.clone().normalize(); return this; }
	public Location add(Vector v) { point.add(v); return this; }
	public Location clone() { return new Location(world, getX(), getY(), getZ()).setDirection(direction); }
	/**
	 * Prints only the coordinates; Bukkit's Location text also names the world, yaw and pitch.
	 */
	public String toString() { return point.toString(); }
}
