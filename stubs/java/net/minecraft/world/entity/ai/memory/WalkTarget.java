// Stand-in for Minecraft's WalkTarget, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.BlockPos;

public class WalkTarget {
    private final BlockPos pos;
    private final float speedModifier;
    private final int closeEnoughDist;

    public WalkTarget(BlockPos pos, float speedModifier, int closeEnoughDist) {
        this.pos = pos;
        this.speedModifier = speedModifier;
        this.closeEnoughDist = closeEnoughDist;
    }
}
