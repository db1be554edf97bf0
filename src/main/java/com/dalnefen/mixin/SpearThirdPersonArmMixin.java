package com.dalnefen.mixin;

import com.dalnefen.client.SpearAnimations;
import com.dalnefen.item.SpearItem;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * When the swung hand holds a spear, replaces the vanilla arm-punch attack
 * animation: the body twists as in vanilla, then the swinging arm is posed by
 * {@link SpearAnimations#thirdPersonAttackHand}. Non-spear swings run vanilla
 * unchanged.
 */
@Mixin(HumanoidModel.class)
public abstract class SpearThirdPersonArmMixin {

    @Shadow @Final public ModelPart f_102810_;
    @Shadow @Final public ModelPart f_102811_;
    @Shadow @Final public ModelPart f_102812_;
    @Shadow protected abstract ModelPart m_102851_(HumanoidArm arm);

    @Inject(
            method = "setupAttackAnimation",
            at = @At("HEAD"),
            cancellable = true
    )
    private void nrm$spearThirdPersonArm(
            LivingEntity entity,
            float ageInTicks,
            CallbackInfo ci
    ) {
        // Read the swung hand, not the main hand; f_20912_ is null for the main hand.
        InteractionHand swungHand = entity.f_20912_ == null
                ? InteractionHand.MAIN_HAND : entity.f_20912_;
        // A non-spear in the swung hand returns before the cancel, so vanilla runs.
        if (!(entity.m_21120_(swungHand).m_41720_() instanceof SpearItem)) return;
        // Cancelled before the progress check, so with a spear and no progress vanilla is skipped
        // and the arms keep their earlier pose.
        ci.cancel();
        float progress = ((HumanoidModel<?>) (Object) this).f_102608_;
        if (progress <= 0.0f) return;

        HumanoidArm mainSide = entity.m_5737_();
        // An off-hand swing uses the side m_20828_() returns for mainSide.
        HumanoidArm swungSide = swungHand == InteractionHand.MAIN_HAND
                ? mainSide : mainSide.m_20828_();
        ModelPart swingingArm = this.m_102851_(swungSide);

        // Body twist, mirrored for a left-arm swing, carried over to both arms.
        float bodyYRot = Mth.m_14031_(Mth.m_14116_(progress) * 6.2831855F) * 0.2F;
        if (swungSide == HumanoidArm.LEFT) {
            bodyYRot = -bodyYRot;
        }
        f_102810_.f_104204_ = bodyYRot;
        // These offsets are derived from f_102810_.f_104204_, so they must follow its assignment
        // above.
        f_102811_.f_104202_ = Mth.m_14031_(f_102810_.f_104204_) * 5.0F;
        f_102811_.f_104200_ = -Mth.m_14089_(f_102810_.f_104204_) * 5.0F;
        f_102812_.f_104202_ = -Mth.m_14031_(f_102810_.f_104204_) * 5.0F;
        f_102812_.f_104200_ = Mth.m_14089_(f_102810_.f_104204_) * 5.0F;
        f_102811_.f_104204_ += f_102810_.f_104204_;
        f_102812_.f_104204_ += f_102810_.f_104204_;
        f_102812_.f_104203_ += f_102810_.f_104204_;
        // Runs last so the spear pose on the swinging arm is applied on top of the body-twist
        // values.
        SpearAnimations.thirdPersonAttackHand(progress, swingingArm);
    }
}
