// Paper API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private String name;
    private Server server;
    private File configFile;
    private FileConfiguration config;

    public final void init(String name, Server server, File dataFolder) {
        this.name = name;
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() { }
    public String getName() { return name; }
    public Server getServer() { return server; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public Command getCommand(String name) { return server.getPluginCommand(name); }

    public void saveDefaultConfig() {
        if (configFile.exists()) return;
        configFile.getParentFile().mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(in, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        try {
            // Reads only the data-folder file, with no defaults from the jar, and throws when it
            // is missing; Bukkit's getConfig merges in the bundled defaults.
            if (config == null) config = new FileConfiguration(new Yaml().load(Files.readString(configFile.toPath())));
            return config;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
