/*
 * Intercepts two LiquidBlock callbacks, onPlace and neighborChanged, and routes both through one
 * check. When the liquid's state is Blocks.f_49990_ and a horizontal neighbour matches
 * Blocks.f_50568_, the check hands pos and a BRITTLE_ICE state to m_46597_ and returns true. The
 * caller then cancels the vanilla callback, so the default liquid handling is skipped for that
 * call.
 */
package com.dalnefen.mixin;

import com.dalnefen.ice.brittle.BrittleIceContent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LiquidBlock.class)
public class BrittleIceWaterMixin {
    @Inject(method = "onPlace", at = @At("HEAD"), cancellable = true)
    private void mcb$freezePlacedWater(BlockState state, Level level, BlockPos pos, BlockState oldState,
                                       boolean movedByPiston, CallbackInfo ci) {
        // Cancelling here stops vanilla onPlace from running once the position has been handed the
        // brittle ice state.
        if (mcb$freezeWaterBesideBlueIce(level, pos, state)) {
            ci.cancel();
        }
    }

    @Inject(method = "neighborChanged", at = @At("HEAD"), cancellable = true)
    private void mcb$freezeUpdatedWater(BlockState state, Level level, BlockPos pos, Block neighborBlock,
                                        BlockPos neighborPos, boolean movedByPiston, CallbackInfo ci) {
        // Uses the same test as placement, so a liquid can also be replaced when a neighbour
        // changes, not only when it is first placed.
        if (mcb$freezeWaterBesideBlueIce(level, pos, state)) {
            ci.cancel();
        }
    }

    @Unique
    private boolean mcb$freezeWaterBesideBlueIce(Level level, BlockPos pos, BlockState state) {
        // Any other liquid returns false, and the vanilla callback runs as usual.
        if (!state.m_60713_(Blocks.f_49990_)) {
            return false;
        }
        // Checks the four horizontal directions only; blocks above and below are never tested. It
        // stops at the first direction that matches.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            if (level.m_8055_(pos.m_121945_(direction)).m_60713_(Blocks.f_50568_)) {
                level.m_46597_(pos, BrittleIceContent.BRITTLE_ICE.get().m_49966_());
                return true;
            }
        }
        return false;
    }
}
