/*
 * Picks a land position for a mob moving away from a threat. It takes the direction from the
 * threat to the mob and gives RandomPos a generator whose offsets swing up to MAX_ANGLE_RADIANS
 * either side of that direction. Each offset is then passed through LandRandomPos.
 */
package com.dalnefen;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.GoalUtils;
import net.minecraft.world.entity.ai.util.LandRandomPos;
import net.minecraft.world.entity.ai.util.RandomPos;
import net.minecraft.world.phys.Vec3;

/** Samples a land position leading away from a given threat position. */
public final class SpearRetreatSampler {
    private static final double MAX_ANGLE_RADIANS = Math.PI / 2.0D;

    private SpearRetreatSampler() {}

    public static Vec3 getPosAway(PathfinderMob mob, double minHorizontal, double maxHorizontal,
            int verticalRange, Vec3 threat) {
        Vec3 direction = mob.m_20182_().m_82546_(threat);
        // A mob standing exactly on the threat has no direction, so a random horizontal one is
        // drawn from two random values, each offset by 0.5.
        if (direction.m_82553_() == 0.0D) {
            direction = new Vec3(mob.m_217043_().m_188500_() - 0.5D, 0.0D,
                    mob.m_217043_().m_188500_() - 0.5D);
        }
        int maxHorizontalInt = Mth.m_14165_(maxHorizontal);
        boolean shortRange = GoalUtils.m_148442_(mob, maxHorizontalInt);
        // The lambda needs an effectively final copy because direction may be reassigned above.
        Vec3 observedDirection = direction;
        return RandomPos.m_148542_(mob, () -> {
            BlockPos offset = generateRandomDirectionWithinRadians(mob.m_217043_(), minHorizontal,
                    maxHorizontal, verticalRange, 0, observedDirection.f_82479_, observedDirection.f_82481_,
                    MAX_ANGLE_RADIANS);
            // A null from any step makes this attempt return null instead of a position.
            if (offset == null) return null;
            BlockPos candidate = LandRandomPos.m_148513_(
                    mob, maxHorizontalInt, shortRange, offset);
            return candidate == null ? null : LandRandomPos.m_148518_(mob, candidate);
        });
    }

    private static BlockPos generateRandomDirectionWithinRadians(
            RandomSource random, double minHorizontal, double maxHorizontal,
            int yRange, int yOffset, double directionX, double directionZ, double range) {
        // The random term multiplies range by 2r-1, so when r lies in 0..1 the heading swings by
        // at most range either side of the direction.
        double yawAngle = Mth.m_14136_(directionZ, directionX) - (Math.PI / 2.0D);
        double angle = yawAngle + (2.0F * random.m_188501_() - 1.0F) * range;
        double distance = Mth.m_14139_(Math.sqrt(random.m_188500_()), minHorizontal, maxHorizontal)
                * Mth.f_13994_;
        double x = -distance * Math.sin(angle);
        double z = distance * Math.cos(angle);
        if (Math.abs(x) > maxHorizontal || Math.abs(z) > maxHorizontal) return null;
        // For yRange 3, the bound passed is 7 and 3 is subtracted. yOffset is then added, and
        // getPosAway always passes 0 for it.
        int y = random.m_188503_(2 * yRange + 1) - yRange + yOffset;
        return BlockPos.m_274561_(x, y, z);
    }
}
