// Stand-in for Bukkit's Material: the materials used here; tools with their maximum durability.
package org.bukkit;

public enum Material {
	AIR, STONE, FIRE, FLINT, STICK, IRON_INGOT, GOLD_INGOT, SULPHUR, FEATHER, SUGAR_CANE, TNT, SEEDS, BLAZE_POWDER,
	DIAMOND_AXE(1561), DIAMOND_PICKAXE(1561), DIAMOND_HOE(1561), DIAMOND_SPADE(1561), DIAMOND_SWORD(1561),
	GOLD_AXE(32), GOLD_PICKAXE(32), GOLD_HOE(32), GOLD_SPADE(32), GOLD_SWORD(32);

	private final short maxDurability;

	Material() { this(0); }
	Material(int maxDurability) { this.maxDurability = (short) maxDurability; }

	public short getMaxDurability() { return maxDurability; }
}
