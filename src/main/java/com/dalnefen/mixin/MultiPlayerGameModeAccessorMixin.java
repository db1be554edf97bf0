/*
 * Exposes the client game mode's private ensureHasSentCarriedItem method and carriedIndex field
 * through this interface, reached by casting the game mode to it.
 */
package com.dalnefen.mixin;

import net.minecraft.client.multiplayer.MultiPlayerGameMode;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(MultiPlayerGameMode.class)
public interface MultiPlayerGameModeAccessorMixin {
    @Invoker("ensureHasSentCarriedItem")
    void nrm$ensureHasSentCarriedItem();

    @Accessor("carriedIndex")
    int nrm$getCarriedIndex();
}
