package com.dalnefen.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Snow on packed ice survives exactly when the ice's collision shape has a
 * full top face; every other block below keeps the vanilla rule.
 *
 * {@code require = 1} makes mixin fail loudly if the injection cannot be applied.
 */
@Mixin(SnowLayerBlock.class)
public abstract class SnowLayerPackedIceMixin {

    @Inject(
            require = 1,
            method = "canSurvive",
            at = @At("HEAD"),
            cancellable = true
    )
    private void mcb$snapshotPackedIce(
            BlockState state,
            LevelReader level,
            BlockPos pos,
            CallbackInfoReturnable<Boolean> cir
    ) {
        // The block below is read once and reused for the shape check, at the same position
        // pos.m_7495_().
        BlockState below = level.m_8055_(pos.m_7495_());
        // Only Blocks.f_50354_ below takes this path. Any other block returns without a value, so
        // vanilla canSurvive decides.
        if (below.m_60713_(Blocks.f_50354_)) {
            // Setting the return value at HEAD cancels canSurvive, so vanilla's rule never runs
            // for this block.
            cir.setReturnValue(Block.m_49918_(
                    below.m_60812_(level, pos.m_7495_()),
                    Direction.UP
            ));
        }
    }
}
