/*
 * Injects at the head of AxeItem.useOn so that the axe's own block interaction is skipped before
 * any of its logic runs.
 */
package com.dalnefen.mixin;

import com.dalnefen.ShieldUseIntent;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.context.UseOnContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AxeItem.class)
public abstract class AxeItemShieldPriorityMixin {

    // Passing lets the offhand shield be raised instead of the axe acting on the block.
    @Inject(method = "useOn", at = @At("HEAD"), cancellable = true)
    private void mcb$offhandShieldWins(
            UseOnContext context,
            CallbackInfoReturnable<InteractionResult> cir
    ) {
        // When the check on the context's m_43723_ and m_43724_ is false, the callback stays
        // untouched and useOn continues normally.
        if (ShieldUseIntent.yieldsToOffhandShield(context.m_43723_(), context.m_43724_())) {
            cir.setReturnValue(InteractionResult.PASS);
        }
    }
}
