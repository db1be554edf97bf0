/*
 * A movement goal that sends a horse to the nearest of 20 random nearby blocks that is water or,
 * in daylight exposure, shaded standable ground. m_8036_ runs the search and stores the result in
 * wanted, and m_8056_ starts navigation there. The goal continues while the navigation's m_26571_
 * is false and the horse's m_20160_ is false. The nested RestrictSun puts two extra horse checks
 * ahead of RestrictSunGoal's own start test.
 */
package com.dalnefen.entity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.RestrictSunGoal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ZombieHorseShelterGoal extends Goal {
    private static final int SEARCH_TRIES = 20;

    private final AbstractHorse horse;
    private final double speed;
    /**
     * Set by m_8036_ and read by m_8056_, so start relies on a successful start test having just
     * run.
     */
    private Vec3 wanted;

    public ZombieHorseShelterGoal(AbstractHorse horse, double speed) {
        this.horse = horse;
        this.speed = speed;
        // Only the MOVE flag is claimed, so goals using other flags can run alongside this one.
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Only look for shelter while burning, unridden and not already in water.
        if (!horse.m_6060_() || horse.m_20160_() || horse.m_20069_()) return false;
        // The search runs again on every start test, costing up to 20 block lookups each time.
        wanted = findShelter();
        return wanted != null;
    }

    @Override
    public boolean m_8045_() {
        return !horse.m_21573_().m_26571_() && !horse.m_20160_();
    }

    @Override
    public void m_8056_() {
        horse.m_21573_().m_26519_(wanted.f_82479_, wanted.f_82480_, wanted.f_82481_, speed);
    }

    /**
     * Samples random nearby positions and returns the closest one that is water or,
     * when the horse is exposed to daylight, shaded ground it can stand on.
     */
    @Nullable
    private Vec3 findShelter() {
        Level level = horse.m_9236_();
        BlockPos root = horse.m_20183_();
        // Computed once at the horse's own position. When it is false only water counts, and
        // shaded blocks are never accepted.
        boolean sunAvoid = !horse.m_7481_() && level.m_46461_() && level.m_45527_(root);
        RandomSource rand = horse.m_217043_();
        BlockPos best = null;
        double bestDist = Double.MAX_VALUE;

        for (int i = 0; i < SEARCH_TRIES; i++) {
            // Subtracting 10 and 3 from the random values centres the sampling box on root.
            BlockPos p = root.m_7918_(
                    rand.m_188503_(20) - 10, rand.m_188503_(6) - 3, rand.m_188503_(20) - 10);
            boolean inWater = level.m_6425_(p).m_205070_(FluidTags.f_13131_);
            boolean shaded = sunAvoid && !level.m_45527_(p) && standable(level, p);
            if (!inWater && !shaded) continue;

            double dist = p.m_123331_(root);
            // The strict comparison means that on a tie the earlier sample wins.
            if (dist < bestDist) {
                best = p;
                bestDist = dist;
            }
        }
        // Null when none of the samples qualify, which makes m_8036_ return false.
        return best == null ? null : Vec3.m_82539_(best);
    }

    /** Empty space for a two-block body with a solid floor below it. */
    private static boolean standable(Level level, BlockPos p) {
        BlockPos below = p.m_7495_();
        return level.m_8055_(p).m_60812_(level, p).m_83281_()
                && level.m_8055_(p.m_7494_()).m_60812_(level, p.m_7494_()).m_83281_()
                && level.m_8055_(below).m_60783_(level, below, Direction.UP);
    }

    /**
     * Vanilla sun restriction that stays inactive while the horse is ridden.
     */
    public static class RestrictSun extends RestrictSunGoal {
        /**
         * Kept as an AbstractHorse so the added checks can call m_7481_ and m_20160_.
         */
        private final AbstractHorse ownerRef;

        public RestrictSun(AbstractHorse mob) {
            super(mob);
            this.ownerRef = mob;
        }

        @Override
        public boolean m_8036_() {
            // The two horse checks run before the parent's test and skip it when either fails.
            return !ownerRef.m_7481_() && !ownerRef.m_20160_() && super.m_8036_();
        }
    }
}
