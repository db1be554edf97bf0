/*
 * Emits a BLOCK_DESTROY game event at the position after IceBlock.melt returns. The event carries
 * the state passed in. It is skipped in dimensions whose type is ultraWarm, so only melts
 * elsewhere are reported.
 */
package com.dalnefen.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.IceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(IceBlock.class)
public abstract class IceMeltGameEventSnapshot5Mixin {
    @Inject(method = "melt", at = @At("RETURN"))
    private void mcb$iceMeltEvent(BlockState state, Level level, BlockPos pos, CallbackInfo ci) {
        if (!level.dimensionType().ultraWarm()) {
            level.gameEvent(GameEvent.BLOCK_DESTROY, pos, GameEvent.Context.of(state));
        }
    }
}
