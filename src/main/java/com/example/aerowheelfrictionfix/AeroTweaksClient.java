/*
 * Client-only entry point: its constructor lets NeoForge build a config screen from the registered
 * config, and a static client setup handler logs a greeting and the current user's name.
 */
package com.example.aerowheelfrictionfix;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = AeroTweaks.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = AeroTweaks.MODID, value = Dist.CLIENT)
public class AeroTweaksClient
{
    public AeroTweaksClient(ModContainer container)
    {
        // Allows NeoForge to create a config screen for this mod's configs.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event)
    {
        // Some client setup code
        AeroTweaks.LOGGER.info("HELLO FROM CLIENT SETUP");
        // Minecraft.getInstance() is a client class, so this call belongs in this client-only
        // class.
        AeroTweaks.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
