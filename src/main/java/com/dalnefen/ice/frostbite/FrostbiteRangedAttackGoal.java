package com.dalnefen.ice.frostbite;

import java.util.EnumSet;
import java.util.function.IntSupplier;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Ice ball throwing while Frostbite.shouldDoRangedAttack holds: closes in to the attack radius and
 * throws every min to max ticks (read each time, as they follow the difficulty). Ranged mode lasts
 * as long as this goal runs.
 */
public class FrostbiteRangedAttackGoal extends Goal {
    private final Frostbite mob;
    private final double speedModifier;
    private final IntSupplier attackIntervalMin;
    private final IntSupplier attackIntervalMax;
    private final float attackRadius;
    private int attackTime;

    public FrostbiteRangedAttackGoal(Frostbite mob, double speedModifier, IntSupplier attackIntervalMin,
                                     IntSupplier attackIntervalMax, float attackRadius) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.attackIntervalMin = attackIntervalMin;
        this.attackIntervalMax = attackIntervalMax;
        this.attackRadius = attackRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return mob.shouldDoRangedAttack();
    }

    @Override
    public boolean m_8045_() {
        return this.m_8036_();
    }

    @Override
    public void m_8056_() {
        mob.setRanged(true);
        attackTime = nextAttackInterval();
    }

    @Override
    public void m_8041_() {
        mob.setRanged(false);
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) {
            return;
        }

        double distSqr = mob.m_20280_(target);
        if (distSqr > attackRadius * attackRadius) {
            mob.m_21573_().m_5624_(target, speedModifier);
        } else {
            mob.m_21573_().m_26573_();
        }
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

        if (--attackTime <= 0) {
            // The power grows with the distance, up to 1 at the attack radius.
            mob.m_6504_(target, Mth.m_14036_((float) Math.sqrt(distSqr) / attackRadius, 0.1F, 1.0F));
            attackTime = nextAttackInterval();
        }
    }

    private int nextAttackInterval() {
        int min = attackIntervalMin.getAsInt();
        return min + mob.m_217043_().m_188503_(Math.max(1, attackIntervalMax.getAsInt() - min + 1));
    }
}
