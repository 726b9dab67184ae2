// Minecraft stand-in: one redstone signal.
package net.minecraft.world.level;

import net.minecraft.core.*;

public record Level(BlockPos signalPos, int signal) {
    /**
     * Ignores direction and block state, unlike Minecraft.
     */
    public int getSignal(BlockPos pos, Direction direction) { return pos.equals(signalPos) ? signal : 0; }
    public Object registryAccess() { return this; }
}
