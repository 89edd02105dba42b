// Stand-in for Bukkit's FixedMetadataValue: a value a plug-in set.
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
	private final Object value;

	public FixedMetadataValue(Plugin owner, Object value) { this.value = value; }

	/**
	 * Only Boolean.TRUE is true here; Bukkit also reads numbers and strings.
	 */
	public boolean asBoolean() { return Boolean.TRUE.equals(value); }
	public String asString() { return String.valueOf(value); }
}
