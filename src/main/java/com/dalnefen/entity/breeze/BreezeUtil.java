package com.dalnefen.entity.breeze;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class BreezeUtil {
    private BreezeUtil() {}

    /**
     * True when no block's collision shape lies between the breeze's position and the point.
     */
    public static boolean hasLineOfSight(BreezeEntity breeze, Vec3 pos) {
        Vec3 from = breeze.m_20182_();
        return breeze.m_9236_().m_45547_(new ClipContext(from, pos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, breeze))
                .m_6662_() == HitResult.Type.MISS;
    }

    /**
     * A point 6 to 10 blocks from the target, up to 90 degrees either side of straight behind it.
     */
    public static Vec3 randomPointBehindTarget(LivingEntity target, RandomSource random) {
        float yaw = target.m_146908_() + 180.0F + (random.m_188501_() - 0.5F) * 180.0F;
        double distance = Mth.m_14139_(random.m_188500_(), 6.0, 10.0);
        return target.m_20182_().m_82549_(Vec3.m_82498_(0.0F, yaw).m_82490_(distance));
    }
}
