// Stand-in for Minecraft's WalkTarget, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class WalkTarget {
    private final Object target;
    private final float speedModifier;
    private final int closeEnoughDist;

    public WalkTarget(BlockPos pos, float speedModifier, int closeEnoughDist) { this((Object) pos, speedModifier, closeEnoughDist); }

    public WalkTarget(Vec3 pos, float speedModifier, int closeEnoughDist) { this((Object) pos, speedModifier, closeEnoughDist); }

    public WalkTarget(Entity entity, float speedModifier, int closeEnoughDist) { this((Object) entity, speedModifier, closeEnoughDist); }

    private WalkTarget(Object target, float speedModifier, int closeEnoughDist) {
        this.target = target;
        this.speedModifier = speedModifier;
        this.closeEnoughDist = closeEnoughDist;
    }

    public Vec3 position() {
        if (target instanceof Entity entity) return entity.m_20182_();
        if (target instanceof BlockPos pos) return Vec3.m_82512_(pos);
        // A Vec3 target is kept exact here, whereas Minecraft converts it to the containing block
        // position.
        return (Vec3) target;
    }

    public float speedModifier() { return speedModifier; }
}
