package com.dalnefen.mixin;

import com.dalnefen.SpearUseGoal;

import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets zombies (and so husks) and Zombified Piglins use spears.
 */
@Mixin({Zombie.class, ZombifiedPiglin.class})
public abstract class SpearZombifiedPiglinGoalMixin {
    /**
     * Injected at HEAD, so the spear goal is added at priority 1 before the other goals of
     * addBehaviourGoals are registered.
     */
    @Inject(method = "addBehaviourGoals", at = @At("HEAD"))
    private void nrm$addSpearUseGoal(CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not a Zombie at compile time.
        Zombie self = (Zombie) (Object) this;
        self.f_21345_.m_25352_(1, new SpearUseGoal<>(self, 1.0, 1.0, 10.0F, 2.0F));
    }
}
