/*
 * Entry point for the mod: when the loader constructs it, it registers the common config spec
 * built in AeroTweaksConfig so those values can be read in game, then logs a startup line.
 */
package com.example.aerowheelfrictionfix;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;

@Mod(AeroTweaks.MODID)
public class AeroTweaks {
    /**
     * Mod id shared with the client entry point's annotations.
     */
    public static final String MODID = "aerotweaks";
    public static final Logger LOGGER = LogUtils.getLogger();

    public AeroTweaks(IEventBus modEventBus, ModContainer modContainer) {
        // Register our configuration specifications
        modContainer.registerConfig(ModConfig.Type.COMMON, AeroTweaksConfig.SPEC);
        LOGGER.info("AeroWheelfrictionFix initialized successfully with configurable options!");
    }
}
