// Stand-in for Minecraft's RunAroundLikeCrazyGoal, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.horse.AbstractHorse;

public class RunAroundLikeCrazyGoal extends Goal {
    private AbstractHorse f_25884_;
    private final double speedModifier;

    public RunAroundLikeCrazyGoal(AbstractHorse horse, double speedModifier) {
        this.f_25884_ = horse;
        this.speedModifier = speedModifier;
    }
}
