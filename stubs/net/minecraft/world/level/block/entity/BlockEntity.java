// Minecraft stand-in.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    public Level level;
    public BlockPos pos;
    public BlockState state;

    public Level getLevel() { return level; }
    public BlockPos getBlockPos() { return pos; }
    public BlockState getBlockState() { return state; }
    /**
     * Abstract here, while Minecraft's is concrete, built on saveAdditional.
     */
    public abstract CompoundTag saveWithoutMetadata(Object registries);
}
