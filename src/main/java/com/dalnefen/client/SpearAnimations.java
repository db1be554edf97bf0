package com.dalnefen.client;

import com.dalnefen.SpearHoldPolicy;
import com.dalnefen.item.SpearChargeProfile;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;

import org.joml.Quaternionf;

/**
 * Spear poses for the first-person hand (through the PoseStack, after ItemInHandRendererMixin has
 * moved it to the hand's base position) and for the third-person arm (through the arm's ModelPart).
 */
public final class SpearAnimations {
    private SpearAnimations() {
    }

    /**
     * First-person charge: the spear is brought level over the profile's delay, held while its
     * effect windows last, then sinks back. A kinetic hit kicks it back for HIT_FEEDBACK_TICKS.
     */
    public static void firstPersonUse(float feedback, PoseStack poseStack, float ticksUsingItem, HumanoidArm arm, SpearChargeProfile profile) {
        int handSign = arm == HumanoidArm.RIGHT ? 1 : -1;
        float raise = chargeRaise(ticksUsingItem, profile);
        poseStack.m_252880_(handSign * -0.1F * raise, 0.1F * raise, -0.2F * raise);
        poseStack.m_252781_(new Quaternionf().rotationX(-1.2217305F * raise));
        poseStack.m_252781_(new Quaternionf().rotationY(handSign * 0.17453292F * raise));
        // feedback is 0 before any hit, so only the first HIT_FEEDBACK_TICKS after a hit recoil.
        if (feedback > 0.0F && feedback < SpearChargeProfile.HIT_FEEDBACK_TICKS) {
            float recoil = 1.0F - feedback / SpearChargeProfile.HIT_FEEDBACK_TICKS;
            poseStack.m_252880_(0.0F, 0.0F, 0.15F * recoil);
        }
    }

    /**
     * First-person jab: the hand drives straight forward and back over one swing, a little toward
     * the middle of the screen.
     */
    public static void firstPersonAttack(float swingProgress, PoseStack poseStack, int handSign) {
        if (swingProgress <= 0.0F) {
            return;
        }
        float thrust = Mth.m_14031_(swingProgress * (float) Math.PI);
        poseStack.m_252880_(handSign * -0.1F * thrust, 0.05F * thrust, -0.5F * thrust);
        poseStack.m_252781_(new Quaternionf().rotationX(-0.34906584F * thrust));
    }

    /**
     * Third-person jab: the swinging arm points forward and its pivot moves forward and back over
     * one swing.
     */
    public static void thirdPersonAttackHand(float progress, ModelPart arm) {
        float thrust = Mth.m_14031_(progress * (float) Math.PI);
        arm.f_104203_ = -1.2F - 0.4F * thrust;
        arm.f_104202_ -= 3.0F * thrust;
    }

    /**
     * Third-person hold: the arm on the hand being used for a charge lowers the spear toward the
     * look direction as in first person; otherwise, or while fall flying, the arm rests as for any
     * held item. Swimming blends the charge pose out.
     */
    public static void thirdPersonHandUse(ModelPart arm, ModelPart head, boolean rightArm, InteractionHand hand, SpearChargeProfile profile,
                                          float useTicks, boolean using, InteractionHand usedHand, boolean fallFlying, float swimAmount) {
        float rest = arm.f_104203_ * 0.5F - 0.31415927F;
        float weight = using && usedHand == hand && !fallFlying ? chargeRaise(useTicks, profile) * (1.0F - swimAmount) : 0.0F;
        float aim = head.f_104203_ - 1.5707964F;
        arm.f_104203_ = Mth.m_14179_(weight, rest, aim);
        arm.f_104204_ = Mth.m_14179_(weight, 0.0F, head.f_104204_ + (rightArm ? -0.2F : 0.2F));
        arm.f_104205_ = 0.0F;
    }

    /**
     * 0 at the start of the use, 1 once the delay has passed, and back to 0 over the
     * profile's delay after the effect windows have expired.
     */
    private static float chargeRaise(float ticksUsingItem, SpearChargeProfile profile) {
        float delay = Math.max(1, profile.delayTicks);
        float raise = Mth.m_14036_(ticksUsingItem / delay, 0.0F, 1.0F);
        int sinceDelay = (int) ticksUsingItem - profile.delayTicks;
        if (SpearHoldPolicy.effectsExpired(profile, sinceDelay)) {
            int longest = Math.max(profile.damageWindowTicks, Math.max(profile.dismountWindowTicks, profile.knockbackWindowTicks));
            raise = 1.0F - Mth.m_14036_((ticksUsingItem - profile.delayTicks - longest) / delay, 0.0F, 1.0F);
        }
        return raise;
    }
}
