// Stand-in for Bukkit's Vector: add, subtract, multiply, normalize and setY change it and return it.
package org.bukkit.util;

/**
 * Lacks Bukkit's equals and hashCode, so vectors compare by identity.
 */
public class Vector implements Cloneable {
	private double x, y, z;

	public Vector() {}
	public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Vector setY(double y) { this.y = y; return this; }
	public Vector add(Vector v) { x += v.x; y += v.y; z += v.z; return this; }
	public Vector subtract(Vector v) { return add(v.clone().multiply(-1)); }
	public Vector multiply(double m) { x *= m; y *= m; z *= m; return this; }
	public double length() { return Math.sqrt(x * x + y * y + z * z); }
	public Vector normalize() { return multiply(1 / length()); }
	public Vector clone() { return new Vector(x, y, z); }
	/**
	 * Bukkit prints full precision, comma-separated.
	 */
	public String toString() { return String.format("%.1f, %.1f, %.1f", x, y, z); }
}
