/*
 * Decides whether a mob must refuse an item stack: only SpearItem stacks can be refused, and only
 * by mobs outside the zombie/husk, ZombifiedPiglin and Piglin group.
 */
package com.dalnefen.entity;

import com.dalnefen.item.SpearItem;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ItemStack;

public final class MobSpearPickupPolicy {
    private MobSpearPickupPolicy() {
    }

    /**
     * Non-spear stacks always return false, and spears return true unless one of the three
     * allowances matches.
     */
    public static boolean reject(Mob mob, ItemStack stack) {
        if (!(stack.m_41720_() instanceof SpearItem)) {
            return false;
        }
        return !isZombieOrHusk(mob)
            && !(mob instanceof ZombifiedPiglin)
            && !(mob instanceof Piglin);
    }

    /**
     * Requires both a Zombie instance and the exact type f_20501_ or f_20458_, so other Zombie
     * subclasses with different types still refuse spears.
     */
    private static boolean isZombieOrHusk(Mob mob) {
        return mob instanceof Zombie
            && (mob.m_6095_() == EntityType.f_20501_ || mob.m_6095_() == EntityType.f_20458_);
    }
}
