/*
 * Mixin for the offroad wheel mount block entity that, in each physics tick, rescales the rolling
 * part of the queued force just before forceTotal is accessed. Unless a redstone signal is present
 * above, it picks a config multiplier by tire type, builds the rolling axis from the block's
 * horizontal facing, turns it to world space with a rotation fetched reflectively by
 * getBodyRotation, and scales only the force component along that axis.
 */
package com.example.aerowheelfrictionfix.mixin;

import com.example.aerowheelfrictionfix.AeroTweaksConfig;

import dev.ryanhcode.sable.api.physics.handle.RigidBodyHandle;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import java.lang.reflect.Method;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.joml.Quaterniond;
import org.joml.Vector3d;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "dev.ryanhcode.offroad.content.blocks.wheel_mount.WheelMountBlockEntity")
public abstract class WheelMountFrictionMixin {

    /**
     * Changed in place, so target code after the injection point sees the adjusted force.
     */
    @Shadow private Vector3d queuedForce;

    /**
     * With no ordinal, this injects before every access of forceTotal in the tick; remap is off
     * because the target names come from the mod, not Minecraft.
     */
    @Inject(
            method = "sable$physicsTick(Ldev/ryanhcode/sable/sublevel/ServerSubLevel;Ldev/ryanhcode/sable/api/physics/handle/RigidBodyHandle;D)V",
            at = @At(
                    value = "FIELD",
                    target = "Ldev/ryanhcode/offroad/content/blocks/wheel_mount/WheelMountBlockEntity;forceTotal:Ldev/ryanhcode/sable/api/physics/force/ForceTotal;",
                    shift = At.Shift.BEFORE
            ),
            remap = false
    )
    private void clearForwardRollingResistance(ServerSubLevel sublevel, RigidBodyHandle rigidBody, double delta, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a BlockEntity subtype; at
        // runtime this is the target block entity.
        BlockEntity be = (BlockEntity) (Object) this;
        // Without a level there is no signal or registry access to read, so the force stays
        // untouched.
        if (be.getLevel() == null) return;

        // Check if we are braking (redstone signal on top) to allow normal friction.
        int brakeSignal = be.getLevel().getSignal(be.getBlockPos().above(), Direction.UP);
        // Any nonzero strength counts as braking and leaves the full force, rolling resistance
        // included, in place.
        if (brakeSignal != 0) return;

        // Identify the tire type from the saved NBT data to pick the right config multiplier.
        CompoundTag nbt = be.saveWithoutMetadata(be.getLevel().registryAccess());
        // The whole block entity is serialized and searched as text for tire ids.
        String nbtStr = nbt.toString();
        
        double multiplier = AeroTweaksConfig.ROLLING_FRICTION_MULTIPLIER.get();
        // Order matters because every tire id contains "tire": a string with "large_tire" fails
        // this test, matches the next one and picks largeTireMultiplier; a string with no "tire"
        // at all falls to the wheel mount value.
        if (nbtStr.contains("monstrous_tire")) {
            multiplier = AeroTweaksConfig.MONSTROUS_TIRE_MULTIPLIER.get();
        } else if (nbtStr.contains("large_tire")) {
            multiplier = AeroTweaksConfig.LARGE_TIRE_MULTIPLIER.get();
        } else if (nbtStr.contains("small_tire")) {
            multiplier = AeroTweaksConfig.SMALL_TIRE_MULTIPLIER.get();
        } else if (nbtStr.contains("tire")) {
            multiplier = AeroTweaksConfig.TIRE_MULTIPLIER.get();
        } else {
            multiplier = AeroTweaksConfig.WHEEL_MOUNT_MULTIPLIER.get();
        }

        // Calculate the intended forward direction based on the block's facing.
        if (!be.getBlockState().hasProperty(BlockStateProperties.HORIZONTAL_FACING)) return;
        // Blocks lacking a horizontal facing have already returned, leaving the force unchanged.
        Direction facing = be.getBlockState().getValue(BlockStateProperties.HORIZONTAL_FACING);
        
        // Rotate the facing vector by 90 degrees to get the rolling direction.
        Vector3d forwardDir = new Vector3d(-facing.getStepZ(), facing.getStepY(), facing.getStepX());
        
        // Rotate the local forward vector into global coordinates using the rigid body's rotation.
        Quaterniond rotation = getBodyRotation(rigidBody);
        // With no rotation found, the local axis is used as if the body were unrotated.
        if (rotation != null) {
            forwardDir.rotate(rotation);
        }
        // Keeps the axis unit length so the dot product below gives the force's component along
        // it.
        forwardDir.normalize();

        // Scale the forward component of the force while keeping the other components intact.
        double forwardMagnitude = queuedForce.dot(forwardDir);
        Vector3d forwardForce = new Vector3d(forwardDir).mul(forwardMagnitude);
        Vector3d otherForces = new Vector3d(queuedForce).sub(forwardForce);

        forwardForce.mul(multiplier);
        // set then add overwrites the shadowed vector's contents rather than its reference.
        queuedForce.set(otherForces).add(forwardForce);
    }
    
    /**
     * Attempts to retrieve the Quaterniond rotation from the RigidBodyHandle
     * using reflection, trying several candidate method names.
     */
    private Quaterniond getBodyRotation(RigidBodyHandle rigidBody) {
        // A null result means the caller skips rotation.
        if (rigidBody == null) return null;
        try {
            // Tried in this order; the first that returns a Quaterniond, or an object whose
            // getRotation() returns one, wins.
            String[] possibleMethods = {"getRotation", "rotation", "getPose", "pose", "getTransform", "transform"};
            for (String methodName : possibleMethods) {
                try {
                    // getMethod finds only public no-argument methods; a missing name or a failing
                    // call is swallowed and the next name tried.
                    Method m = rigidBody.getClass().getMethod(methodName);
                    Object res = m.invoke(rigidBody);
                    if (res instanceof Quaterniond) return (Quaterniond) res;
                    if (res != null) {
                        try {
                            Method rotMethod = res.getClass().getMethod("getRotation");
                            Object rotRes = rotMethod.invoke(res);
                            if (rotRes instanceof Quaterniond) return (Quaterniond) rotRes;
                        } catch (Exception ignored) {}
                    }
                } catch (Exception ignored) {}
            }
        } catch (Exception ignored) {}
        // Reached when no candidate yields a Quaterniond.
        return null;
    }
}
