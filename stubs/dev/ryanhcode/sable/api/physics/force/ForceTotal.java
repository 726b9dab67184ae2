// Sable stand-in: the sum of the forces.
package dev.ryanhcode.sable.api.physics.force;

public class ForceTotal extends org.joml.Vector3d {}
