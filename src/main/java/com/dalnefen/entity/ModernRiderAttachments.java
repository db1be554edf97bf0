/*
 * Supplies passenger attachment heights, a seat correction between two seat-base models, and rider
 * rotation syncing for mounts. seatCorrection builds on vehicleAttachmentY. syncRiderBody either
 * clamps the rider's yaw to within 90 degrees of the mount or copies the mount's f_20883_,
 * depending on a global flag.
 */
package com.dalnefen.entity;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.player.Player;

public final class ModernRiderAttachments {
    private static final float MAX_LOOK_OFFSET_DEGREES = 90.0F;

    private ModernRiderAttachments() {
    }

    /**
     * Fixed heights per passenger class, checked in order; a zombie with m_6162_ true gets 0.35,
     * and any unmatched passenger gets the negative of its m_6049_.
     */
    public static double vehicleAttachmentY(Entity passenger) {
        if (passenger instanceof Player) {
            return 0.6D;
        }
        if (passenger instanceof Zombie zombie) {
            return zombie.m_6162_() ? 0.35D : 0.7D;
        }
        if (passenger instanceof AbstractSkeleton || passenger instanceof AbstractPiglin) {
            return 0.7D;
        }
        return -passenger.m_6049_();
    }

    /**
     * For a passenger using the fallback branch, the last term is -(-m) - m = 0, so the result
     * reduces to modernSeatBase minus legacySeatBase.
     */
    public static double seatCorrection(double legacySeatBase, double modernSeatBase, Entity passenger) {
        return modernSeatBase
                - legacySeatBase
                + (-vehicleAttachmentY(passenger) - passenger.m_6049_());
    }

    /**
     * Global and false by default; it is read on every syncRiderBody call, so changing it affects
     * all mounts at once.
     */
    public static volatile boolean legacyRiderClamp = false;

    /**
     * With the flag off, nothing happens unless both entities are LivingEntity.
     */
    public static void syncRiderBody(Entity mount, Entity rider) {
        if (legacyRiderClamp) {
            clampRiderRotation(mount, rider);
        } else if (mount instanceof LivingEntity livingMount && rider instanceof LivingEntity livingRider) {
            livingRider.f_20883_ = livingMount.f_20883_;
        }
    }

    /**
     * After setting the rider's m_5618_ to the mount yaw, the yaw offset is bound to ±90 by
     * m_14036_; an offset of 120 becomes 90, so yaw, previous yaw and head rotation all move by
     * -30.
     */
    public static void clampRiderRotation(Entity mount, Entity rider) {
        float mountYRot = mount.m_146908_();
        rider.m_5618_(mountYRot);

        float riderYRot = rider.m_146908_();
        float delta = Mth.m_14177_(riderYRot - mountYRot);
        float clampedDelta = Mth.m_14036_(delta, -MAX_LOOK_OFFSET_DEGREES, MAX_LOOK_OFFSET_DEGREES);
        rider.f_19859_ += clampedDelta - delta;
        float newYRot = riderYRot + clampedDelta - delta;
        rider.m_146922_(newYRot);
        rider.m_5616_(newYRot);
    }
}
