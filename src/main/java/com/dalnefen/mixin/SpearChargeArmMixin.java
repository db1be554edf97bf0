/*
 * Takes over third-person arm posing for any arm whose hand holds a spear, then cancels the
 * vanilla pose. Both arm hooks call one helper that maps the model side to an interaction hand.
 * The helper passes the arm and head parts, the use timing and the entity's pose flags to
 * SpearAnimations.thirdPersonHandUse. A hand without a spear falls through to vanilla.
 */
package com.dalnefen.mixin;

import com.dalnefen.client.SpearAnimations;
import com.dalnefen.item.SpearItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidModel.class)
public abstract class SpearChargeArmMixin {

    @Shadow @Final public ModelPart f_102808_;
    @Shadow @Final public ModelPart f_102811_;
    @Shadow @Final public ModelPart f_102812_;

    @Inject(
            method = "poseRightArm",
            at = @At("HEAD"),
            cancellable = true
    )
    private void nrm$spearRightArm(LivingEntity user, CallbackInfo ci) {
        nrm$poseSpearArm(user, HumanoidArm.RIGHT, this.f_102811_, ci);
    }

    @Inject(
            method = "poseLeftArm",
            at = @At("HEAD"),
            cancellable = true
    )
    private void nrm$spearLeftArm(LivingEntity user, CallbackInfo ci) {
        nrm$poseSpearArm(user, HumanoidArm.LEFT, this.f_102812_, ci);
    }

    /**
     * The hand is MAIN_HAND when the posed side equals the side returned by m_5737_, otherwise
     * OFF_HAND; for example, the right arm of an entity whose m_5737_ is LEFT reads the off hand.
     */
    private void nrm$poseSpearArm(LivingEntity user, HumanoidArm handSide, ModelPart arm, CallbackInfo ci) {
        InteractionHand hand = handSide == user.m_5737_()
                ? InteractionHand.MAIN_HAND
                : InteractionHand.OFF_HAND;
        ItemStack stack = user.m_21120_(hand);
        if (!(stack.m_41720_() instanceof SpearItem spear)) {
            return;
        }

        float tickDelta = Minecraft.m_91087_().m_91296_();
        boolean using = user.m_6117_();
        // Adds the frame's partial tick to the tick count so the pose moves smoothly between
        // ticks: 7 ticks with a delta of 0.4 gives 7.4, and the value is 0 when not using.
        float useTicks = using ? user.m_21252_() + tickDelta : 0.0F;
        SpearAnimations.thirdPersonHandUse(
                arm,
                this.f_102808_,
                handSide == HumanoidArm.RIGHT,
                hand,
                spear.chargeProfile,
                useTicks,
                using,
                user.m_7655_(),
                user.m_21255_(),
                user.m_20998_(tickDelta)
        );
        // Cancelling only after the spear pose is applied keeps vanilla from overwriting it; the
        // early return above leaves vanilla in charge.
        ci.cancel();
    }
}
