// NeoForge stand-in.
package net.neoforged.neoforge.client.gui;

import net.neoforged.fml.ModContainer;

public record ConfigurationScreen(ModContainer container, Object parent) {
    /**
     * Prints the specs instead of drawing a screen.
     */
    public String toString() { return container.configs().toString(); }
}
