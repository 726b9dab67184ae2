// NeoForge stand-in.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public record ModContainer(String modId, Path configDir, List<ModConfigSpec> configs, Map<Class<?>, Object> extensions) {
    /**
     * Loads and saves the file at once, while NeoForge loads registered configs later.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        spec.load(configDir.resolve(modId + "-" + type.name().toLowerCase() + ".toml"));
        configs.add(spec);
    }

    public <T> void registerExtensionPoint(Class<T> point, T extension) { extensions.put(point, extension); }
}
