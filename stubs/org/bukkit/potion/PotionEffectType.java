// Stand-in for Bukkit's PotionEffectType: the effects used here.
package org.bukkit.potion;

public enum PotionEffectType { SLOW, POISON }
