// Stand-in for Minecraft's HurtByTargetGoal, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    protected final PathfinderMob mob;
    private final Class<?>[] toIgnoreDamage;
    private Class<?>[] toIgnoreAlert;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) {
        this.mob = mob;
        this.toIgnoreDamage = toIgnoreDamage;
    }

    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) {
        this.toIgnoreAlert = toIgnoreAlert;
        return this;
    }
}
