// Stand-in for Bukkit's FileConfiguration: values read from YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public void load(InputStream in) { values.putAll(new Yaml().<Map<String, Object>>load(in)); }

	/**
	 * Missing keys give false; Bukkit would consult the config's defaults.
	 */
	public boolean getBoolean(String key) { return Boolean.TRUE.equals(values.get(key)); }
	public int getInt(String key) { return values.get(key) instanceof Number ? ((Number) values.get(key)).intValue() : 0; }
	public void set(String key, Object value) { values.put(key, value); }
}
