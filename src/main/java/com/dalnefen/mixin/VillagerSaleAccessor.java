/*
 * Generates a getter for the itemStack field of a nested trade class, which is named by its
 * binary-name string instead of a class literal.
 */
package com.dalnefen.mixin;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reads an {@code ItemsForEmeralds} trade's sale stack. */
@Mixin(targets = "net.minecraft.world.entity.npc.VillagerTrades$ItemsForEmeralds")
public interface VillagerSaleAccessor {
    @Accessor("itemStack")
    ItemStack mcb$getSaleStack();
}
