// Sable stand-in.
package dev.ryanhcode.sable.api.physics.handle;

import org.joml.*;

public record RigidBodyHandle(Vector3d velocity, Quaterniond rotation) {}
