// Minecraft stand-in.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    /**
     * A plain string, where Minecraft uses a direction property.
     */
    public static final Object HORIZONTAL_FACING = "facing";
}
