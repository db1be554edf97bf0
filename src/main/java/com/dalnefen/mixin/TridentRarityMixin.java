/*
 * At the head of Item.getRarity, replaces the result for the one item Items.f_42713_ with the
 * value TridentRarityPolicy gives for the stack's m_41793_ result. Every other item keeps the
 * original rarity.
 */
package com.dalnefen.mixin;

import com.dalnefen.item.TridentRarityPolicy;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public abstract class TridentRarityMixin {
    @Inject(method = "getRarity", at = @At("HEAD"), cancellable = true)
    private void mcb$tridentRarity(ItemStack stack, CallbackInfoReturnable<Rarity> cir) {
        // This identity check against the registered instance is what limits the change to that
        // single item.
        if (((Object) this) == Items.f_42713_) {
            cir.setReturnValue(TridentRarityPolicy.rarity(stack.m_41793_()));
        }
    }
}
