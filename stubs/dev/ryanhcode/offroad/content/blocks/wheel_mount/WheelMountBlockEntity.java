// Offroad stand-in: friction against the velocity.
package dev.ryanhcode.offroad.content.blocks.wheel_mount;

import dev.ryanhcode.sable.api.physics.force.ForceTotal;
import dev.ryanhcode.sable.api.physics.handle.RigidBodyHandle;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import org.joml.Vector3d;

public class WheelMountBlockEntity extends BlockEntity {
    public final ForceTotal forceTotal = new ForceTotal();
    private Vector3d queuedForce = new Vector3d();
    public String tire;

    public CompoundTag saveWithoutMetadata(Object registries) {
        CompoundTag tag = new CompoundTag();
        if (tire != null) tag.put("tire", tire);
        return tag;
    }

    public void sable$physicsTick(ServerSubLevel subLevel, RigidBodyHandle body, double delta) {
        body.velocity().negate(queuedForce);
        forceTotal.add(queuedForce);
    }
}
