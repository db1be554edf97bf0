/*
 * Acts on every PanicGoal, not only on zombie horses. Whenever MountPanicPolicy.suppress returns
 * true for the goal's mob, both shouldPanic and canContinueToUse return false, so the goal can
 * neither start nor keep running. Otherwise vanilla logic decides.
 */
package com.dalnefen.mixin;

import com.dalnefen.entity.MountPanicPolicy;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.PanicGoal;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PanicGoal.class)
public abstract class ZombieHorsePanicGoalMixin {
    /**
     * This is the goal's mob, and both injections pass it to MountPanicPolicy.
     */
    @Shadow
    protected PathfinderMob f_25684_;

    @Inject(method = "canContinueToUse", at = @At("HEAD"), cancellable = true)
    private void mcb$stopMountedPanic(CallbackInfoReturnable<Boolean> cir) {
        // This check also ends a panic that is already running as soon as suppression starts to
        // apply.
        if (MountPanicPolicy.suppress(this.f_25684_)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "shouldPanic", at = @At("HEAD"), cancellable = true)
    private void nrm$noPanicForZombieHorse(CallbackInfoReturnable<Boolean> cir) {
        if (MountPanicPolicy.suppress(this.f_25684_)) {
            cir.setReturnValue(false);
        }
    }
}
