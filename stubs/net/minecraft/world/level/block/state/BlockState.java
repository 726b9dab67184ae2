// Minecraft stand-in: its one property is the facing.
package net.minecraft.world.level.block.state;

import net.minecraft.core.Direction;

public record BlockState(Direction facing) {
    /**
     * Ignores which property is asked, unlike Minecraft.
     */
    public boolean hasProperty(Object property) { return facing != null; }
    public Direction getValue(Object property) { return facing; }
}
