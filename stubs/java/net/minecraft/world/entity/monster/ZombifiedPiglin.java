// Stand-in for Minecraft's ZombifiedPiglin, written from this mod's calls; not the real class.
package net.minecraft.world.entity.monster;

import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.level.Level;

public class ZombifiedPiglin extends Zombie {
    public ZombifiedPiglin(EntityType<? extends ZombifiedPiglin> type, Level level) { super(type, level); }

    @Override
    protected void m_6878_() { f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0, false)); }

    /**
     * Leaves the hands empty here, whereas Minecraft gives a golden sword.
     */
    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {}
}
