/*
 * Tells whether a pathfinding mob's panic should be suppressed. It always returns true for
 * ZombieHorse and always false for anything that is not an AbstractHorse. Other horses return true
 * only when their controller is a Mob whose m_6084_ is true and whose m_21525_ is false.
 */
package com.dalnefen.entity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;

public final class MountPanicPolicy {
    private MountPanicPolicy() {
    }

    public static boolean suppress(PathfinderMob entity) {
        if (entity instanceof ZombieHorse) {
            return true;
        }
        if (!(entity instanceof AbstractHorse)) {
            return false;
        }
        LivingEntity controller = entity.m_6688_();
        return controller instanceof Mob mob
                && mob.m_6084_()
                && !mob.m_21525_();
    }
}
