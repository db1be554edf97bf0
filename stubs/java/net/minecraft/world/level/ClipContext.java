// Stand-in for Minecraft's ClipContext, written from this mod's calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 m_45702_() { return from; }

    public Vec3 m_45693_() { return to; }

    public enum Block {
        COLLIDER
    }

    public enum Fluid {
        NONE
    }
}
