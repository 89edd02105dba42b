// Stand-in for Bukkit's JavaPlugin: a plug-in's server and its config (bundled config.yml, overridden by its data folder's).
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;
	private File configFile;
	private FileConfiguration config;

	/**
	 * Not in Bukkit, where the plug-in loader sets the server and data folder; call it before
	 * getConfig or saveDefaultConfig.
	 */
	public void connect(Server server, String name) { this.server = server; configFile = new File("plugins/" + name, "config.yml"); }

	public void onEnable() {}
	public Server getServer() { return server; }

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			config.load(getClass().getResourceAsStream("/config.yml"));
			if (configFile.exists()) {
				try (InputStream in = new FileInputStream(configFile)) { config.load(in); } catch (IOException e) { throw new UncheckedIOException(e); }
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (configFile.exists()) return;
		try {
			configFile.getParentFile().mkdirs();
			Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
