/*
 * Forces ice to hide its face wherever the neighbouring state is in
 * BrittleIceBlock.FACE_OCCLUDING. The hook runs at the head of HalfTransparentBlock.skipRendering,
 * and only when this block is an IceBlock. On a match it returns true and skips vanilla; in every
 * other case the original comparison decides.
 */
package com.dalnefen.mixin;

import com.dalnefen.ice.brittle.BrittleIceBlock;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HalfTransparentBlock.class)
public class IceFaceCullingSnapshot45Mixin {
    @Inject(method = "skipRendering", at = @At("HEAD"), cancellable = true)
    private void mcb$occludeIceFaces(BlockState state, BlockState neighborState, Direction face,
                                     CallbackInfoReturnable<Boolean> cir) {
        // The instanceof check keeps other HalfTransparentBlock subclasses on their vanilla
        // behaviour.
        if ((Object) this instanceof IceBlock && neighborState.m_204336_(BrittleIceBlock.FACE_OCCLUDING)) {
            cir.setReturnValue(true);
        }
    }
}
