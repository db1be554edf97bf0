/*
 * Chases and strikes the mob's m_5448_ target for as long as it is non-null and passes m_6084_.
 * Each tick the goal faces the target and attacks when within reach and the 20-tick cooldown has
 * run out. Out of reach, it moves toward the target and calls performDashAttack when within 6
 * blocks.
 */
package com.dalnefen.entity;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Continuous melee pursuit for Zombie Nautilus: steers toward the target and dashes into it.
 */
public class ZombieNautilusDashAttackGoal extends Goal {
    /**
     * Stored squared because it is compared with a squared distance; 36 stands for 6 blocks.
     */
    private static final double DASH_TRIGGER_RANGE_SQR = 6.0D * 6.0D;

    private static final int ATTACK_COOLDOWN_TICKS = 20;

    private final ZombieNautilusEntity mob;
    private final double speedModifier;
    private int attackCooldown;

    public ZombieNautilusDashAttackGoal(ZombieNautilusEntity mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        // Continuation uses the start test, so the goal has no time limit and runs until the
        // target is lost.
        return this.m_8036_();
    }

    @Override
    public void m_8056_() {
        // Resetting to zero lets the first hit in reach land on that same tick.
        attackCooldown = 0;
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null || !target.m_6084_()) {
            return;
        }

        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        // The mob's doubled width is squared, but the target's width is added unsquared. For
        // example, with mob width 1.0 and target width 0.6 the reach is 4.6.
        double reachSqr = mob.m_20205_() * 2.0F * mob.m_20205_() * 2.0F + target.m_20205_();
        double distSqr = mob.m_20275_(target.m_20185_(), target.m_20186_(), target.m_20189_());

        // The cooldown counts down on every tick, including while chasing, so it can already be
        // spent on arrival.
        if (attackCooldown > 0) {
            attackCooldown--;
        }

        if (distSqr <= reachSqr) {
            // Inside reach, movement stops and the method returns, so no dash is attempted at that
            // range.
            mob.m_21573_().m_26573_();
            if (attackCooldown <= 0) {
                attackCooldown = ATTACK_COOLDOWN_TICKS;
                mob.m_6674_(InteractionHand.MAIN_HAND);
                mob.m_7327_(target);
            }
            return;
        }

        mob.m_21573_().m_5624_(target, this.speedModifier);

        if (distSqr <= DASH_TRIGGER_RANGE_SQR) {
            // Called on every tick the target is beyond reach but within 6 blocks, not once per
            // approach.
            mob.performDashAttack(target);
        }
    }
}
