/*
 * Stops a horse's run-around goal from starting or continuing unless a player is the horse's first
 * passenger. Both hooks share one check and force false when it fails. When it passes, they return
 * without setting a value, so the goal's own conditions still decide.
 */
package com.dalnefen.mixin;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.RunAroundLikeCrazyGoal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The run-around goal only runs while the first passenger is a player. */
@Mixin(RunAroundLikeCrazyGoal.class)
public abstract class HorseBuckingRiderMixin {
    /**
     * The horse that this goal belongs to.
     */
    @Shadow private AbstractHorse f_25884_;
    @Inject(method = "canUse", at = @At("HEAD"), cancellable = true)
    private void mcb$requirePlayerRider(CallbackInfoReturnable<Boolean> cir) {
        if (!this.mcb$hasPlayerPassenger()) cir.setReturnValue(false);
    }
    @Inject(method = "canContinueToUse", at = @At("HEAD"), cancellable = true)
    private void mcb$requirePlayerRiderContinue(CallbackInfoReturnable<Boolean> cir) {
        if (!this.mcb$hasPlayerPassenger()) cir.setReturnValue(false);
    }
    private boolean mcb$hasPlayerPassenger() {
        // If this returns null, instanceof yields false and the goal is refused.
        Entity first = this.f_25884_.m_146895_();
        return first instanceof Player;
    }
}
