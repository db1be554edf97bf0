// Stand-in for Minecraft's Coordinates, written from this mod's calls; not the real class.
package net.minecraft.commands.arguments.coordinates;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.phys.Vec3;

public record Coordinates(double x, double y, double z, boolean relativeX, boolean relativeY, boolean relativeZ) {
    public Vec3 getPosition(CommandSourceStack source) {
        Vec3 origin = source.m_81371_();
        return new Vec3(relativeX ? origin.f_82479_ + x : x, relativeY ? origin.f_82480_ + y : y, relativeZ ? origin.f_82481_ + z : z);
    }
}
