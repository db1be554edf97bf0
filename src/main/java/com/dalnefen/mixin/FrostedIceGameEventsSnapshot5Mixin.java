/*
 * Emits a BLOCK_CHANGE game event after FrostedIceBlock.slightlyMelt returns false. The event
 * carries the position and the state that was passed in. Because the injection is at RETURN, it
 * sees the method's final result, and it adds nothing when the result is true.
 */
package com.dalnefen.mixin;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.FrostedIceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FrostedIceBlock.class)
public abstract class FrostedIceGameEventsSnapshot5Mixin {
    @Inject(method = "slightlyMelt", at = @At("RETURN"))
    private void mcb$crackingEvent(BlockState state, Level level, BlockPos pos,
                                   CallbackInfoReturnable<Boolean> cir) {
        if (!cir.getReturnValue()) {
            level.gameEvent(GameEvent.BLOCK_CHANGE, pos, GameEvent.Context.of(state));
        }
    }
}
