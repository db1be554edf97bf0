/*
 * Adds a rare ambient sound to the client-side animateTick of Block. The hook sits on Block, so it
 * runs for every block type. It returns early unless the block is exactly Blocks.ICE, a 1 in
 * 10,000 roll comes up zero, and IceAmbient.canPlay allows it. The cheap identity and random
 * checks run before canPlay.
 */
package com.dalnefen.mixin;

import com.dalnefen.ice.IceAmbient;
import com.dalnefen.ice.IceSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Block.class)
public class IceAmbientSnapshot5Mixin {
    @Inject(method = "animateTick", at = @At("HEAD"))
    private void mcb$iceAmbient(BlockState state, Level level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // nextInt(10_000) gives 0 through 9999, so each qualifying tick has a 1/10,000 chance to
        // continue.
        if ((Object) this != Blocks.ICE || random.nextInt(10_000) != 0 || !IceAmbient.canPlay(level, pos)) {
            return;
        }

        // Uses the block's integer corner coordinates rather than its centre, with volume 1, pitch
        // 1 and no distance delay.
        level.playLocalSound(pos.getX(), pos.getY(), pos.getZ(), IceSounds.ICE_AMBIENT.get(), SoundSource.BLOCKS,
            1.0F, 1.0F, false);
    }
}
