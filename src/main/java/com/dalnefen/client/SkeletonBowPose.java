/*
 * Sets bow-aiming arm poses on a humanoid model according to which of a mob's arms holds a bow.
 * bowArm resolves that arm, or null when the mob fails m_5912_ or the chosen hand holds no bow.
 * prepare sets the two pose fields before animation runs. applyAfterSkeleton overwrites both arm
 * rotations afterwards, and only for a bow held in the off hand.
 */
package com.dalnefen.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Items;

public final class SkeletonBowPose {
    private SkeletonBowPose() {
    }

    public static HumanoidArm bowArm(Mob entity) {
        if (!entity.m_5912_()) {
            return null;
        }

        // m_37297_ yields a hand for the bow item; the next check confirms that hand really holds
        // a bow before an arm is returned.
        InteractionHand hand = ProjectileUtil.m_37297_(entity, Items.f_42411_);
        if (!entity.m_21120_(hand).m_150930_(Items.f_42411_)) {
            return null;
        }

        // The main hand maps to the mob's m_5737_ arm, and the off hand maps to m_20828_ of that
        // arm.
        return hand == InteractionHand.MAIN_HAND ? entity.m_5737_() : entity.m_5737_().m_20828_();
    }

    public static void prepare(HumanoidModel<?> model, Mob entity) {
        // Both poses are reset first so a bow pose from an earlier frame does not linger once the
        // bow is gone.
        model.f_102816_ = HumanoidModel.ArmPose.EMPTY;
        model.f_102815_ = HumanoidModel.ArmPose.EMPTY;
        HumanoidArm arm = bowArm(entity);
        if (arm == HumanoidArm.RIGHT) {
            model.f_102816_ = HumanoidModel.ArmPose.BOW_AND_ARROW;
        } else if (arm == HumanoidArm.LEFT) {
            model.f_102815_ = HumanoidModel.ArmPose.BOW_AND_ARROW;
        }
    }

    public static void applyAfterSkeleton(HumanoidModel<?> model, Mob entity) {
        HumanoidArm arm = bowArm(entity);
        // Only an off-hand bow needs the aiming pose applied here
        if (arm == null || entity.m_21120_(InteractionHand.MAIN_HAND).m_150930_(Items.f_42411_)) {
            return;
        }

        // Both arms get the same pitch: minus pi/2 plus the x rotation of f_102808_.
        float pitch = -1.5707964F + model.f_102808_.f_104203_;
        model.f_102811_.f_104203_ = pitch;
        model.f_102812_.f_104203_ = pitch;
        // Yaw follows f_102808_ with a 0.1 spread, plus another 0.4 on the bow arm's side; for
        // example, with a LEFT bow arm and a yaw of 0, f_102811_ gets -0.5 and f_102812_ gets 0.1.
        model.f_102811_.f_104204_ = model.f_102808_.f_104204_ - 0.1F - (arm == HumanoidArm.LEFT ? 0.4F : 0.0F);
        model.f_102812_.f_104204_ = model.f_102808_.f_104204_ + 0.1F + (arm == HumanoidArm.RIGHT ? 0.4F : 0.0F);
        // Z rotation is zeroed on both arms so earlier animation leaves no tilt in the aiming
        // pose.
        model.f_102811_.f_104205_ = 0.0F;
        model.f_102812_.f_104205_ = 0.0F;
    }
}
