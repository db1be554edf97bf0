/*
 * Exposes LivingEntity's lastHurtByPlayerTime field for reading and writing by casting any
 * LivingEntity to this interface.
 */
package com.dalnefen.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface LivingEntityConversionAccessor {

    @Accessor("lastHurtByPlayerTime")
    int mcb$getLastHurtByPlayerTime();

    @Accessor("lastHurtByPlayerTime")
    void mcb$setLastHurtByPlayerTime(int lastHurtByPlayerTime);
}
