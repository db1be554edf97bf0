/*
 * Runs a brain behaviour for a piglin whose main-hand item is a SpearItem: approach the remembered
 * attack target, charge with the spear, then walk to a point away from it. m_22554_ captures the
 * target, the held stack and a fresh SpearBrainCycle. m_22558_ then advances that cycle each tick,
 * writing walk and look memories and starting or ending item use. m_22562_ clears only the
 * memories and the item use that this instance created, matching them by object identity. Any
 * drift from the captured target, stack or use state ends the run early.
 */
package com.dalnefen.entity;

import com.dalnefen.SpearHoldPolicy;
import com.dalnefen.SpearKineticState;
import com.dalnefen.SpearRetreatSampler;
import com.dalnefen.item.SpearItem;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.behavior.EntityTracker;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Brain behaviour for a piglin holding a spear: approach the attack target, charge, then back off.
 */
public final class PiglinSpearBehavior implements BehaviorControl<Piglin> {

    /**
     * All five checks must pass. The same test runs at start and on every tick, so failing any of
     * them ends the behaviour mid-cycle.
     */
    private static boolean eligible(Piglin mob) {
        return mob.m_6084_()
                && !mob.m_6162_()
                && !mob.m_21525_()
                && mob.m_6274_().m_21954_(Activity.f_37988_)
                && mob.m_21205_().m_41720_() instanceof SpearItem;
    }

    /**
     * Only m_22554_ sets RUNNING and only m_22562_ sets STOPPED; every other field is meaningful
     * only while RUNNING.
     */
    private Behavior.Status status = Behavior.Status.STOPPED;
    private SpearBrainCycle cycle;
    private LivingEntity target;
    private ItemStack stack;
    /**
     * Both walk references are compared by identity with the brain's walk memory to tell whether
     * the value this behaviour wrote is still there. repositionWalk is the close-range back-off
     * walk, and ownedWalk is whichever walk was written last.
     */
    private WalkTarget ownedWalk;
    private WalkTarget repositionWalk;
    private EntityTracker ownedLook;
    /**
     * True only between a successful m_6672_ call and stopOwnedUse, so the stop logic never ends
     * an item use that was started elsewhere.
     */
    private boolean startedUse;

    @Override
    public Behavior.Status m_22536_() {
        return this.status;
    }

    @Override
    public String m_22566_() {
        return "mcb:piglin_spear_brain";
    }

    @Override
    public boolean m_22554_(ServerLevel level, Piglin mob, long gameTime) {
        LivingEntity candidate = mob.m_6274_().m_21952_(MemoryModuleType.f_26372_).orElse(null);
        // Refusing while already RUNNING keeps a second start from overwriting the captured target
        // and cycle during an attack; a mob whose m_6117_ is already true is also refused.
        if (this.status == Behavior.Status.RUNNING
                || !eligible(mob)
                || mob.m_6117_()
                || candidate == null
                || !candidate.m_6084_()) {
            return false;
        }

        this.target = candidate;
        // The stack is kept as a reference; later ticks compare by identity, so any other
        // ItemStack object in the main hand ends the run.
        this.stack = mob.m_21205_();
        this.cycle = new SpearBrainCycle();
        this.ownedWalk = null;
        this.repositionWalk = null;
        this.ownedLook = new EntityTracker(this.target, true);
        this.startedUse = false;
        this.status = Behavior.Status.RUNNING;
        return true;
    }

    @Override
    public void m_22558_(ServerLevel level, Piglin mob, long gameTime) {
        if (this.status != Behavior.Status.RUNNING) {
            return;
        }
        // Stop when eligibility, the target or the held stack changes; when use that was started
        // here vanished during an unexpired charge; or when the mob is using something this
        // behaviour did not start, a different stack, or the off hand.
        if (!eligible(mob)
                || this.target == null
                || !this.target.m_6084_()
                || mob.m_6274_().m_21952_(MemoryModuleType.f_26372_).orElse(null) != this.target
                || mob.m_21205_() != this.stack
                || (this.startedUse && this.cycle.phase() == SpearBrainCycle.Phase.CHARGE && !this.cycle.chargeExpired(gameTime) && !mob.m_6117_())
                || (mob.m_6117_() && (!this.startedUse || mob.m_21211_() != this.stack || mob.m_7655_() != InteractionHand.MAIN_HAND))) {
            this.m_22562_(level, mob, gameTime);
            return;
        }

        // The look memory is written again each tick, so a value written by another behaviour is
        // replaced while this one runs.
        mob.m_6274_().m_21879_(MemoryModuleType.f_26371_, this.ownedLook);
        mob.m_21563_().m_24960_(this.target, 30.0F, 30.0F);

        if (this.cycle.phase() == SpearBrainCycle.Phase.APPROACH) {
            // 100.0 is 10 squared; the same value is square-rooted further down. The charge begins
            // only within 10 blocks, and farther away the piglin just keeps walking.
            if (mob.m_20280_(this.target) > 100.0D) {
                approach(mob);
                return;
            }
            // beginCharge clamps this duration to at least one tick.
            int duration = SpearHoldPolicy.engagementDuration(((SpearItem) this.stack.m_41720_()).chargeProfile);
            this.cycle.beginCharge(gameTime, duration);
            mob.m_6672_(InteractionHand.MAIN_HAND);
            // If use did not begin, or began on another stack, the behaviour gives up instead of
            // waiting.
            if (!mob.m_6117_() || mob.m_21211_() != this.stack) {
                this.m_22562_(level, mob, gameTime);
                return;
            }
            this.startedUse = true;
            ((SpearKineticState) mob).nrm$beginKineticSession();
        }

        // This can fire on the same tick the charge began. It ends the spear use and moves the
        // cycle to RETREAT; chargeExpired is false in every other phase.
        if (this.cycle.chargeExpired(gameTime)) {
            stopOwnedUse(mob);
            this.cycle.beginRetreat(gameTime);
            // The distance is truncated to an int. For example, at distance 3 the range is 6 to 8,
            // and at distance 12 both bounds clamp to 0.
            int dist = (int) Math.sqrt(mob.m_20280_(this.target));
            int minDist = Math.max(0, 9 - dist);
            int maxDist = Math.max(minDist, 11 - dist);
            Vec3 retreat = SpearRetreatSampler.getPosAway(mob, minDist, maxDist, 7, this.target.m_20182_());
            // With no retreat point found, the run ends instead of standing in place.
            if (retreat == null) {
                this.m_22562_(level, mob, gameTime);
                return;
            }

            this.ownedWalk = new WalkTarget(retreat, 1.0F, 0);
            mob.m_6274_().m_21879_(MemoryModuleType.f_26370_, this.ownedWalk);
            return;
        }

        if (this.cycle.phase() == SpearBrainCycle.Phase.RETREAT) {
            // The retreat ends after its 100-tick limit, or as soon as the walk memory no longer
            // holds the walk set above.
            if (this.cycle.retreatExpired(gameTime) || mob.m_6274_().m_21952_(MemoryModuleType.f_26370_).orElse(null) != this.ownedWalk) {
                this.m_22562_(level, mob, gameTime);
            }
            return;
        }

        // Only an unexpired charge reaches this point, since APPROACH either returns early or
        // switches to CHARGE. While the back-off walk is still in memory it is left alone; once it
        // is gone, both references are dropped so approach writes a fresh walk toward the target.
        if (this.repositionWalk != null) {
            if (mob.m_6274_().m_21952_(MemoryModuleType.f_26370_).orElse(null) == this.repositionWalk) {
                return;
            }
            this.repositionWalk = null;
            this.ownedWalk = null;
        }
        approach(mob);

        double distSq = mob.m_20280_(this.target);
        // 4.0 is 2 squared. For example, at distance 1.5 the sampler gets the range 4.5 to 5.5.
        // ownedWalk is set to the same object so approach does not replace it.
        if (distSq < 4.0D) {
            double dist = Math.sqrt(distSq);
            Vec3 retreat = SpearRetreatSampler.getPosAway(mob, 6.0D - dist, 7.0D - dist, 7, this.target.m_20182_());
            if (retreat != null) {
                this.repositionWalk = new WalkTarget(retreat, 1.0F, 0);
                this.ownedWalk = this.repositionWalk;
                mob.m_6274_().m_21879_(MemoryModuleType.f_26370_, this.repositionWalk);
            }
        }
    }

    /**
     * A new walk toward the target is written only when the memory no longer holds this
     * behaviour's own walk, so walks set here are not rebuilt every tick.
     */
    private void approach(Piglin mob) {
        if (this.ownedWalk == null
                || mob.m_6274_().m_21952_(MemoryModuleType.f_26370_).orElse(null) != this.ownedWalk) {
            this.ownedWalk = new WalkTarget(this.target, 1.0F, 0);
            mob.m_6274_().m_21879_(MemoryModuleType.f_26370_, this.ownedWalk);
        }
    }

    private void stopOwnedUse(Piglin mob) {
        // The item use is ended only if it is the one this behaviour started: flag set, still in
        // use, same stack, main hand. The flag is cleared in every case.
        if (this.startedUse
                && mob.m_6117_()
                && mob.m_21211_() == this.stack
                && mob.m_7655_() == InteractionHand.MAIN_HAND) {
            mob.m_5810_();
        }
        this.startedUse = false;
    }

    @Override
    public void m_22562_(ServerLevel level, Piglin mob, long gameTime) {
        // Returns at once when not RUNNING, so repeated stop calls, including those m_22558_ makes
        // itself, are harmless.
        if (this.status != Behavior.Status.RUNNING) {
            return;
        }
        stopOwnedUse(mob);
        // Memories are erased only while they still hold this instance's exact objects, so walks
        // or looks set by other behaviours survive.
        if (this.ownedWalk != null
                && mob.m_6274_().m_21952_(MemoryModuleType.f_26370_).orElse(null) == this.ownedWalk) {
            mob.m_6274_().m_21936_(MemoryModuleType.f_26370_);
        }
        if (this.ownedLook != null
                && mob.m_6274_().m_21952_(MemoryModuleType.f_26371_).orElse(null) == this.ownedLook) {
            mob.m_6274_().m_21936_(MemoryModuleType.f_26371_);
        }
        // The cycle is marked DONE but kept; the next successful start builds a new one.
        this.cycle.finish();
        this.status = Behavior.Status.STOPPED;
        this.target = null;
        this.stack = null;
        this.ownedWalk = null;
        this.repositionWalk = null;
        this.ownedLook = null;
    }
}
