package com.dalnefen;

import com.dalnefen.mixin.ItemMaxStackSizeAccessor;

import net.minecraft.world.item.Items;

/**
 * Makes the decorated pot item stack to 64.
 */
final class DecoratedPotItemStackSizeFix {

    private DecoratedPotItemStackSizeFix() {}

    /**
     * Changes the shared vanilla item, so every stack of the decorated pot item gets the new
     * limit.
     */
    static void apply() {
        ((ItemMaxStackSizeAccessor) Items.f_271478_).mcb$setMaxStackSize(64);
    }
}
