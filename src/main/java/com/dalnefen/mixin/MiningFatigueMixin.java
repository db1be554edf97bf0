package com.dalnefen.mixin;

import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * Raises the Mining Fatigue speed multipliers used in {@code Player.getDestroySpeed}: Fatigue III
 * goes from 0.0027 to 0.027 and Fatigue IV and above from 0.00081 to 0.0081, each ten times the
 * vanilla value.
 */
@Mixin(Player.class)
public abstract class MiningFatigueMixin {
    // Fatigue III multiplier.
    @ModifyConstant(method = "getDestroySpeed", constant = @Constant(floatValue = 0.0027f))
    private float nrm$fixMiningFatigueIII(float original) {
        // The incoming value is ignored and a fixed value is returned. These hooks only match
        // where getDestroySpeed uses exactly these float constants.
        return 0.027f;
    }

    // Fatigue IV and above multiplier.
    @ModifyConstant(method = "getDestroySpeed", constant = @Constant(floatValue = 0.00081f))
    private float nrm$fixMiningFatigueIVPlus(float original) {
        return 0.0081f;
    }
}
