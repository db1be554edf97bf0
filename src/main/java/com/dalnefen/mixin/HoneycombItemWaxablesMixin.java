/*
 * Gives honeycomb waxing first say over the copper blocks handled by CopperAgeBackportCopperOps. A
 * non-null waxOnResult becomes the returned Optional and skips the original lookup. A null result
 * lets the original waxing lookup decide.
 */
package com.dalnefen.mixin;

import com.dalnefen.CopperAgeBackportCopperOps;

import java.util.Optional;

import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(HoneycombItem.class)
public abstract class HoneycombItemWaxablesMixin {
    @Inject(method = "getWaxed", at = @At("HEAD"), cancellable = true)
    private static void mcb$waxCopperAgeBackportCopper(BlockState state, CallbackInfoReturnable<Optional<BlockState>> cir) {
        BlockState waxed = CopperAgeBackportCopperOps.waxOnResult(state);
        if (waxed != null) cir.setReturnValue(Optional.of(waxed));
    }
}
