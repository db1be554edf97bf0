/*
 * Adds a check at the head of Mob.canHoldItem so that MobSpearPickupPolicy can force a false
 * result for a given mob and stack.
 */
package com.dalnefen.mixin;

import com.dalnefen.entity.MobSpearPickupPolicy;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class SpearPickupEligibilityMixin {
    /**
     * Lets {@link MobSpearPickupPolicy} veto a mob holding an item; otherwise the
     * vanilla check runs unchanged.
     */
    @Inject(method = "canHoldItem", at = @At("HEAD"), cancellable = true)
    private void mcb$eligiblePickup(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // When reject returns false the callback is left alone and vanilla decides, so the policy
        // can deny an item but never allow one.
        if (MobSpearPickupPolicy.reject((Mob) (Object) this, stack)) cir.setReturnValue(false);
    }
}
