/*
 * Declares one COMMON config spec holding six friction multipliers, each bounded to 0.0–1.0, which
 * the wheel mount mixin reads live with get() on every physics tick. All entries are added to one
 * shared builder as the static fields initialize, and the spec is built from it last.
 */
package com.example.aerowheelfrictionfix;

import net.neoforged.neoforge.common.ModConfigSpec;

public class AeroTweaksConfig {
    /**
     * Must initialize before the entries below, since each static initializer adds its entry to it
     * in declaration order.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * defineInRange keeps each value within 0.0–1.0, so the forward force can only be kept or
     * reduced, never amplified or reversed.
     */
    public static final ModConfigSpec.DoubleValue ROLLING_FRICTION_MULTIPLIER = BUILDER
            .comment(" How much of the forward rolling friction stays active when NOT braking. (0.0 = frictionless, 1.0 = normal behavior)")
            .defineInRange("rollingFrictionMultiplier", 0.01, 0.0, 1.0);

    /**
     * Defaults to 1.0, leaving bare mounts at normal friction, while the tire entries default to
     * 0.01 and keep 1% of the forward force.
     */
    public static final ModConfigSpec.DoubleValue WHEEL_MOUNT_MULTIPLIER = BUILDER
            .comment(" Rolling friction multiplier for bare Wheel Mounts (offroad:wheel_mount)")
            .defineInRange("wheelMountMultiplier", 1.0, 0.0, 1.0);

    public static final ModConfigSpec.DoubleValue SMALL_TIRE_MULTIPLIER = BUILDER
            .comment(" Rolling friction multiplier for Small Tires (offroad:small_tire)")
            .defineInRange("smallTireMultiplier", 0.01, 0.0, 1.0);

    public static final ModConfigSpec.DoubleValue TIRE_MULTIPLIER = BUILDER
            .comment(" Rolling friction multiplier for Standard Tires (offroad:tire)")
            .defineInRange("tireMultiplier", 0.01, 0.0, 1.0);

    public static final ModConfigSpec.DoubleValue LARGE_TIRE_MULTIPLIER = BUILDER
            .comment(" Rolling friction multiplier for Large Tires (offroad:large_tire)")
            .defineInRange("largeTireMultiplier", 0.01, 0.0, 1.0);

    public static final ModConfigSpec.DoubleValue MONSTROUS_TIRE_MULTIPLIER = BUILDER
            .comment(" Rolling friction multiplier for Monstrous Tires (offroad:monstrous_tire)")
            .defineInRange("monstrousTireMultiplier", 0.01, 0.0, 1.0);

    /**
     * Must stay last: static fields initialize top to bottom, so build() sees every entry defined
     * above it.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
