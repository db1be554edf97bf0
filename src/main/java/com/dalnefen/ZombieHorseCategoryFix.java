/*
 * Sets the mob category of the EntityType held in EntityType.f_20502_ to MONSTER through a mixin
 * accessor interface, and throws IllegalStateException if that object does not implement the
 * accessor.
 */
package com.dalnefen;

import com.dalnefen.mixin.EntityTypeCategoryAccessor;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

final class ZombieHorseCategoryFix {
    private ZombieHorseCategoryFix() {}

    static void apply() {
        Object entityType = EntityType.f_20502_;
        if (!(entityType instanceof EntityTypeCategoryAccessor accessor)) {
            throw new IllegalStateException("MCB EntityType category accessor did not apply; refusing inconsistent Zombie Horse spawn registration");
        }

        accessor.mcb$setCategory(MobCategory.MONSTER);
    }
}
