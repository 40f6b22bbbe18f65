package net.fabricmc.loader.api;

import java.nio.file.Path;

/** Stand-in for the mod loader: the config folder is config/ in the working directory. */
public class FabricLoader {
    public static FabricLoader getInstance() { return new FabricLoader(); }

    public Path getConfigDir() {
        Path dir = Path.of("config");
        dir.toFile().mkdirs();
        return dir;
    }
}
