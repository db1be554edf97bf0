/*
 * Overrides the block sound lookup so the vanilla ice block returns IceSounds.ICE_SOUND_TYPE,
 * while every other block goes through the normal lookup.
 */
package com.dalnefen.mixin;

import com.dalnefen.ice.IceSounds;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives the vanilla ice block the snapshot ice {@link SoundType}; other blocks keep their own
 * sounds.
 */
@Mixin(Block.class)
public abstract class IceBlockSoundMixin {
    /**
     * With require = 1, mixin application fails if getSoundType is not found. The hook runs only
     * when a block uses Block's own getSoundType.
     */
    @Inject(require = 1, method = "getSoundType", at = @At("HEAD"), cancellable = true)
    private void mcb$snapshotIceSound(BlockState state, CallbackInfoReturnable<SoundType> cir) {
        // Identity comparison matches only this one block instance.
        if (((Object) this) == Blocks.f_50126_) {
            cir.setReturnValue(IceSounds.ICE_SOUND_TYPE);
        }
    }
}
