/*
 * Static hooks for tracing decorated pot storage changes and events; both methods have empty
 * bodies, so calls to them currently do nothing.
 */
package com.dalnefen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;

public final class DecoratedPotStorageTrace {

    /**
     * Compile-time constant set to false; package-private, so only classes in com.dalnefen can
     * read it.
     */
    static final boolean ENABLED = false;

    private DecoratedPotStorageTrace() {
    }

    public static void mutation(String op, String source, BlockPos pos,
                                ItemStack before, ItemStack incomingOrOutgoing,
                                ItemStack after, Boolean simulate) {
    }

    public static void event(String event, BlockPos pos, String detail) {
    }

}
