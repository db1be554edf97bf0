// Stand-in for Minecraft's PanicGoal, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    protected PathfinderMob f_25684_;
    protected final double speedModifier;

    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.f_25684_ = mob;
        this.speedModifier = speedModifier;
    }
}
