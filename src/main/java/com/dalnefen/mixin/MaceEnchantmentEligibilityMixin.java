/*
 * Cancels canEnchant at its head only for MaceItem stacks, so for maces the enchantment's own
 * target check never runs and the answer depends only on the enchantment, not on the stack's other
 * data.
 */
package com.dalnefen.mixin;

import com.dalnefen.enchantment.WeaponEnchantmentRules;
import com.dalnefen.item.MaceItem;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * For maces, {@code canEnchant} is answered at its head by
 * {@link WeaponEnchantmentRules#supportsMace}; other items keep the normal check.
 */
@Mixin(Enchantment.class)
public abstract class MaceEnchantmentEligibilityMixin {

    @Inject(method = "canEnchant", at = @At("HEAD"), cancellable = true, require = 1)
    private void mcb$maceAnvilEligibility(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Non-mace stacks return without touching cir, so vanilla's canEnchant proceeds normally.
        if (!(stack.m_41720_() instanceof MaceItem)) return;

        cir.setReturnValue(WeaponEnchantmentRules.supportsMace((Enchantment) (Object) this));
    }
}
