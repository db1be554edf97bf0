// Stand-in for Minecraft's RangedBowAttackGoal, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.item.Items;

public class RangedBowAttackGoal<T extends Monster & RangedAttackMob> extends Goal {
    private final T mob;
    private final double speedModifier;
    private int attackIntervalMin;
    private final float attackRadius;
    private int attackTime;

    /**
     * Sets no flags and never draws the bow; Minecraft's claims MOVE and LOOK, strafes, and shoots
     * after charging.
     */
    public RangedBowAttackGoal(T mob, double speedModifier, int attackIntervalMin, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackRadius = attackRadius;
    }

    public void m_25797_(int attackIntervalMin) { this.attackIntervalMin = attackIntervalMin; }

    @Override
    public boolean m_8036_() { return mob.m_5448_() != null && mob.m_5448_().m_6084_() && mob.m_21205_().m_150930_(Items.f_42411_); }

    @Override
    public void m_8041_() { attackTime = 0; }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (mob.m_20280_(target) > attackRadius * attackRadius) {
            mob.m_21573_().m_5624_(target, speedModifier);
            return;
        }
        mob.m_21573_().m_26573_();
        if (--attackTime <= 0) {
            mob.m_6504_(target, 1.0F);
            attackTime = attackIntervalMin;
        }
    }
}
