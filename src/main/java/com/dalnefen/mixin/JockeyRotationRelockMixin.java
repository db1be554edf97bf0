package com.dalnefen.mixin;

import com.dalnefen.entity.CamelHuskEntity;
import com.dalnefen.entity.ModernRiderAttachments;
import com.dalnefen.entity.NautilusEntity;
import com.dalnefen.entity.ZombieNautilusEntity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.ZombieHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Clamps a rider's rotation to its vehicle at the end of each tick when riding a nautilus or
 * zombie nautilus, and, with the legacy rider clamp enabled, a camel husk or zombie horse.
 * The clamp itself is {@code ModernRiderAttachments.clampRiderRotation}.
 */
@Mixin(LivingEntity.class)
public abstract class JockeyRotationRelockMixin {
    /**
     * Runs at TAIL, so the clamp sees the rotation after the rest of this tick has set it.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void nrm$relockJockeyRotation(CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        // If this is null, every instanceof test below is false and nothing is clamped.
        Entity vehicle = self.m_20202_();
        // Nautilus variants always get the rotation relock. The camel husk / zombie horse
        // cases are gated behind the legacy rider clamp setting.
        if (vehicle instanceof ZombieNautilusEntity || vehicle instanceof NautilusEntity
                || (ModernRiderAttachments.legacyRiderClamp
                    && (vehicle instanceof CamelHuskEntity || vehicle instanceof ZombieHorse))) {
            // The vehicle is passed first and the rider second. The rider's own tick calls this,
            // so the vehicle is never changed from here.
            ModernRiderAttachments.clampRiderRotation(vehicle, self);
        }
    }
}
