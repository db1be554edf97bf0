/*
 * Rewrites the behaviour list that PiglinAi.initFightActivity hands to the brain. The list
 * argument gets a new PiglinSpearBehavior at its front. The walk-to-target and melee factory calls
 * are redirected so SpearBehaviorGate wraps their results. Those factory calls run while the list
 * is being built, before the brain call, so the prepending hook receives the already gated
 * behaviours.
 */
package com.dalnefen.mixin;

import com.dalnefen.entity.PiglinSpearBehavior;
import com.dalnefen.entity.SpearBehaviorGate;
import com.google.common.collect.ImmutableList;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.behavior.MeleeAttack;
import net.minecraft.world.entity.ai.behavior.OneShot;
import net.minecraft.world.entity.ai.behavior.SetWalkTargetFromAttackTargetIfTargetOutOfReach;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinAi;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Gives the piglin's fight activity the spear behaviour, and gates its walk-to-target and melee
 * behaviours so they stand aside while the piglin holds a spear.
 */
@Mixin(PiglinAi.class)
public abstract class PiglinSpearFightActivityMixin {

    /**
     * The spear behaviour goes first, so it starts before the vanilla fight behaviours in a tick.
     */
    @ModifyArg(method = "initFightActivity", index = 2, at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/ai/Brain;addActivityAndRemoveMemoryWhenStopped(Lnet/minecraft/world/entity/schedule/Activity;ILcom/google/common/collect/ImmutableList;Lnet/minecraft/world/entity/ai/memory/MemoryModuleType;)V"))
    private static ImmutableList<? extends BehaviorControl<? super Piglin>> mcb$addSpearBehavior(
            ImmutableList<? extends BehaviorControl<? super Piglin>> behaviors) {
        // A new ImmutableList is built because the incoming one cannot be changed. The explicit
        // type witness lets one builder hold both the spear behaviour and the wildcard-typed
        // original entries.
        return ImmutableList.<BehaviorControl<? super Piglin>>builder()
                .add(new PiglinSpearBehavior())
                .addAll(behaviors)
                .build();
    }

    @Redirect(method = "initFightActivity", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/ai/behavior/SetWalkTargetFromAttackTargetIfTargetOutOfReach;create(F)Lnet/minecraft/world/entity/ai/behavior/BehaviorControl;"))
    private static BehaviorControl<Mob> mcb$gateWalkToTarget(float speedModifier) {
        // The original factory is still called with the same speed modifier, so the vanilla
        // behaviour keeps its settings and only gains the gate around it.
        return SpearBehaviorGate.movement(SetWalkTargetFromAttackTargetIfTargetOutOfReach.m_257469_(speedModifier));
    }

    @Redirect(method = "initFightActivity", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/world/entity/ai/behavior/MeleeAttack;create(I)Lnet/minecraft/world/entity/ai/behavior/OneShot;"))
    private static OneShot<Mob> mcb$gateMelee(int cooldownBetweenAttacks) {
        // Same pattern for melee: the vanilla cooldown passes through to MeleeAttack's factory.
        // SpearBehaviorGate.melee must hand back a OneShot to fit the redirected call's return
        // type.
        return SpearBehaviorGate.melee(MeleeAttack.m_257710_(cooldownBetweenAttacks));
    }
}
