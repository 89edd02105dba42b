// Stand-in for Bukkit's Sound: the sounds played here.
package org.bukkit;

public enum Sound { EXPLODE, FIREWORK_BLAST, FIREWORK_BLAST2, FIREWORK_LAUNCH, CLICK, LAVA_POP, FALL_SMALL, GHAST_MOAN }
