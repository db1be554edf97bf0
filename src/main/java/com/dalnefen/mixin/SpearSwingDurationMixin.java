package com.dalnefen.mixin;

import com.dalnefen.item.SpearItem;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class SpearSwingDurationMixin {

    /** A held spear swings at its own stab duration. */
    @Inject(method = "getCurrentSwingDuration", at = @At("HEAD"), cancellable = true)
    private void nrm$spearSwingDuration(CallbackInfoReturnable<Integer> cir) {
        LivingEntity self = (LivingEntity) (Object) this;
        Item held = (self.f_20912_ == InteractionHand.OFF_HAND ? self.m_21206_() : self.m_21205_()).m_41720_();
        if (held instanceof SpearItem spear) {
            // Only the stack in the swinging hand is checked. Any other item keeps the
            // vanilla duration.
            cir.setReturnValue(spear.stabDurationTicks);
        }
    }
}
