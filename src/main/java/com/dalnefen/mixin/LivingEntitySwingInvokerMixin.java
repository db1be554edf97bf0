/*
 * Exposes LivingEntity's swing(hand, updateSelf) to outside callers, which cast an entity to this
 * interface and call nrm$callSwing.
 */
package com.dalnefen.mixin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(LivingEntity.class)
public interface LivingEntitySwingInvokerMixin {
    @Invoker("swing")
    void nrm$callSwing(InteractionHand hand, boolean updateSelf);
}
