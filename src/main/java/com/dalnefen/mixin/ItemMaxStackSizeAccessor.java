package com.dalnefen.mixin;

import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Allows changing an item's final {@code maxStackSize} field after construction.
 */
@Mixin(Item.class)
public interface ItemMaxStackSizeAccessor {
    @Mutable
    @Accessor("maxStackSize")
    void mcb$setMaxStackSize(int maxStackSize);
}
