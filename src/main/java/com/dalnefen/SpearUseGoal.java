package com.dalnefen;

import com.dalnefen.entity.SpearBrainCycle;
import com.dalnefen.item.SpearItem;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Goal form of PiglinSpearBehavior for mobs driven by goals: approach the target, charge it with
 * the spear held in the main hand, then back off.
 */
public class SpearUseGoal<T extends PathfinderMob> extends Goal {
    private final T mob;
    private final double speedModifierWhenCharging;
    private final double speedModifierWhenRepositioning;
    private final float approachDistance;
    private final float targetInRangeRadius;
    private SpearBrainCycle cycle;
    private LivingEntity target;
    private ItemStack stack;
    private boolean startedUse;
    private boolean repositioning;

    /**
     * The charge begins within approachDistance of the target; while charging, a target closer
     * than targetInRangeRadius makes the mob step back to about 6 to 7 blocks.
     */
    public SpearUseGoal(T mob, double speedModifierWhenCharging, double speedModifierWhenRepositioning,
                        float approachDistance, float targetInRangeRadius) {
        this.mob = mob;
        this.speedModifierWhenCharging = speedModifierWhenCharging;
        this.speedModifierWhenRepositioning = speedModifierWhenRepositioning;
        this.approachDistance = approachDistance;
        this.targetInRangeRadius = targetInRangeRadius;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    private boolean eligible() {
        return mob.m_6084_() && !mob.m_6162_() && !mob.m_21525_() && mob.m_21205_().m_41720_() instanceof SpearItem;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity candidate = mob.m_5448_();
        // A use already in progress belongs to someone else, as in PiglinSpearBehavior.
        return eligible() && !mob.m_6117_() && candidate != null && candidate.m_6084_();
    }

    @Override
    public boolean m_8045_() {
        return eligible()
                && target.m_6084_()
                && mob.m_5448_() == target
                && mob.m_21205_() == stack
                && cycle.phase() != SpearBrainCycle.Phase.DONE;
    }

    @Override
    public void m_8056_() {
        target = mob.m_5448_();
        stack = mob.m_21205_();
        cycle = new SpearBrainCycle();
        startedUse = false;
        repositioning = false;
    }

    @Override
    public void m_8041_() {
        stopOwnedUse();
        mob.m_21573_().m_26573_();
        cycle.finish();
        target = null;
        stack = null;
    }

    @Override
    public void m_8037_() {
        long now = mob.m_9236_().m_46467_();
        mob.m_21563_().m_24960_(target, 30.0F, 30.0F);

        if (cycle.phase() == SpearBrainCycle.Phase.APPROACH) {
            if (mob.m_20280_(target) > approachDistance * approachDistance) {
                mob.m_21573_().m_5624_(target, speedModifierWhenCharging);
                return;
            }
            cycle.beginCharge(now, SpearHoldPolicy.engagementDuration(((SpearItem) stack.m_41720_()).chargeProfile));
            mob.m_6672_(InteractionHand.MAIN_HAND);
            if (!mob.m_6117_() || mob.m_21211_() != stack) {
                cycle.finish();
                return;
            }
            startedUse = true;
            ((SpearKineticState) mob).nrm$beginKineticSession();
        }

        if (cycle.chargeExpired(now)) {
            stopOwnedUse();
            cycle.beginRetreat(now);
            // As in PiglinSpearBehavior, the retreat ends roughly 9 to 11 blocks from the target.
            int dist = (int) Math.sqrt(mob.m_20280_(target));
            int minDist = Math.max(0, 9 - dist);
            Vec3 retreat = SpearRetreatSampler.getPosAway(mob, minDist, Math.max(minDist, 11 - dist), 7, target.m_20182_());
            if (retreat == null) {
                cycle.finish();
                return;
            }
            mob.m_21573_().m_26519_(retreat.f_82479_, retreat.f_82480_, retreat.f_82481_, speedModifierWhenRepositioning);
            return;
        }

        if (cycle.phase() == SpearBrainCycle.Phase.RETREAT) {
            if (cycle.retreatExpired(now) || mob.m_21573_().m_26571_()) {
                cycle.finish();
            }
            return;
        }

        // Charging: a reposition runs to its end, then the charge resumes toward the target.
        if (repositioning && !mob.m_21573_().m_26571_()) {
            return;
        }
        repositioning = false;
        double distSq = mob.m_20280_(target);
        if (distSq < targetInRangeRadius * targetInRangeRadius) {
            double dist = Math.sqrt(distSq);
            Vec3 away = SpearRetreatSampler.getPosAway(mob, 6.0D - dist, 7.0D - dist, 7, target.m_20182_());
            if (away != null) {
                repositioning = true;
                mob.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, speedModifierWhenRepositioning);
                return;
            }
        }
        mob.m_21573_().m_5624_(target, speedModifierWhenCharging);
    }

    /**
     * Ends only a use this goal began, for the same stack in the main hand.
     */
    private void stopOwnedUse() {
        if (startedUse && mob.m_6117_() && mob.m_21211_() == stack && mob.m_7655_() == InteractionHand.MAIN_HAND) {
            mob.m_5810_();
        }
        startedUse = false;
    }
}
