/*
 * Contract for saddleable mounts with a custom inventory screen that also expose a body armor
 * stack through a getter and a setter.
 */
package com.dalnefen.entity;

import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.Saddleable;
import net.minecraft.world.item.ItemStack;

public interface NautilusLike extends HasCustomInventoryScreen, Saddleable {
    ItemStack getBodyArmorItem();

    void setBodyArmorItem(ItemStack armor);
}
