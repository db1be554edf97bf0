package com.dalnefen.mixin;

import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Lets ProjectileBlockPermissions read the stack an arrow gives back on pickup, which
 * AbstractArrow keeps protected.
 */
@Mixin(AbstractArrow.class)
public interface AbstractArrowPickupInvoker {
    @Invoker("getPickupItem")
    ItemStack mcb$callGetPickupItem();
}
