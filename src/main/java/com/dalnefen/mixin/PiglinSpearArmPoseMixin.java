package com.dalnefen.mixin;

import com.dalnefen.item.SpearItem;

import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinArmPose;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces the piglin "attacking with melee weapon" arm pose with the default pose whenever the
 * main-hand item is a {@link SpearItem}.
 */
@Mixin(Piglin.class)
public abstract class PiglinSpearArmPoseMixin {

    /**
     * At RETURN, vanilla has already chosen the pose. Only the melee pose is replaced, so any
     * other pose stays even with a spear in hand.
     */
    @Inject(method = "getArmPose", at = @At("RETURN"), cancellable = true)
    private void mcb$spearIsNotAMeleeSwing(CallbackInfoReturnable<PiglinArmPose> cir) {
        if (cir.getReturnValue() == PiglinArmPose.ATTACKING_WITH_MELEE_WEAPON) {
            Piglin self = (Piglin) (Object) this;
            ItemStack main = self.m_21205_();
            // This is an instanceof check, so subclasses of SpearItem match as well.
            if (main.m_41720_() instanceof SpearItem) {
                cir.setReturnValue(PiglinArmPose.DEFAULT);
            }
        }
    }
}
