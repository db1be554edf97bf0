/*
 * Replaces the call from AbstractZombieModel's setupAnim to AnimationUtils.animateZombieArms with
 * SpearZombieArmPose.animate. It passes the same arm parts, aggression flag, attack time and age,
 * plus the entity being posed.
 */
package com.dalnefen.mixin;

import com.dalnefen.client.SpearZombieArmPose;

import net.minecraft.client.model.AbstractZombieModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Monster;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Hands the zombie model's shared arm animation to {@link SpearZombieArmPose}, which skips it
 * while the zombie holds a spear.
 */
@Mixin(AbstractZombieModel.class)
public abstract class SpearZombieArmPoseMixin {
    /**
     * A redirect handler receives the replaced call's five arguments first, then the enclosing
     * setupAnim's parameters. Of those, only the Monster is forwarded, so the pose code can see
     * what the zombie holds.
     */
    @Redirect(method = "setupAnim(Lnet/minecraft/world/entity/monster/Monster;FFFFF)V", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/model/AnimationUtils;animateZombieArms(Lnet/minecraft/client/model/geom/ModelPart;Lnet/minecraft/client/model/geom/ModelPart;ZFF)V"))
    private void mcb$spearArms(ModelPart left, ModelPart right, boolean aggressive, float attackTime, float ageInTicks,
            Monster entity, float limbSwing, float limbSwingAmount, float ageInTicksArg, float netHeadYaw, float headPitch) {
        SpearZombieArmPose.animate(left, right, aggressive, attackTime, ageInTicks, entity);
    }
}
