/*
 * Two tickEffects hooks share mcb$effectColor: the STORE hook hands 0 back to vanilla and saves
 * the real color, then the TAIL hook consumes and clears it and draws at most one particle. On the
 * server, or without client freezing state, both hooks leave vanilla unchanged.
 */
package com.dalnefen.mixin;

import com.dalnefen.ice.freezing.FreezingEmission;
import com.dalnefen.ice.freezing.FreezingParticleState;
import com.dalnefen.ice.freezing.FreezingRegistry;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * On the client, for entities with freezing particle state, hides vanilla's effect swirl by
 * zeroing the effect color stored in {@code tickEffects}, remembers the real color, and at the end
 * of {@code tickEffects} emits one particle chosen by {@link FreezingEmission}: the freezing
 * particle or one of the other effects' colored particles.
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityFreezingParticleMixin {

    @Shadow @Final
    private static EntityDataAccessor<Boolean> f_20963_;

    /**
     * Color captured at the STORE hook, waiting for the TAIL hook; 0 means none is pending.
     */
    @Unique private int mcb$effectColor;

    @ModifyVariable(require = 1, method = "tickEffects", at = @At("STORE"), ordinal = 0)
    private int mcb$suppressVanillaSwirl(int color) {
        LivingEntity self = (LivingEntity) (Object) this;
        // Uses the same client and state checks as the TAIL hook, so a color is only captured
        // where it will later be consumed.
        if (self.m_9236_().f_46443_ && FreezingParticleState.client(self) != null) {
            mcb$effectColor = color;
            return 0;
        }
        return color;
    }

    @Inject(require = 1, method = "tickEffects", at = @At("TAIL"))
    private void mcb$snapshotEffectParticles(CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (!self.m_9236_().f_46443_) return;
        FreezingParticleState state = FreezingParticleState.client(self);
        // Skips when nothing was captured; clearing before drawing stops one color from firing
        // again on a later tick.
        if (state == null || mcb$effectColor <= 0) return;
        mcb$effectColor = 0;

        boolean ambient = self.m_20088_().m_135370_(f_20963_);
        int pick = FreezingEmission.pick(self.m_217043_(), self.m_20145_(), ambient,
                state.entries());
        // A negative pick draws nothing, 0 draws the freezing particle, and n above 0 uses entry n
        // - 1 of otherColors and otherAmbient.
        if (pick < 0) return;
        double px = self.m_20208_(0.5);
        double py = self.m_20187_();
        double pz = self.m_20262_(0.5);
        if (pick == 0) {
            self.m_9236_().m_7106_(FreezingRegistry.FREEZING_PARTICLE.get(),
                    px, py, pz, 1.0, 1.0, 1.0);
        } else {
            int c = state.otherColors().get(pick - 1);
            ParticleOptions opts = state.otherAmbient().get(pick - 1)
                    ? ParticleTypes.f_123770_ : ParticleTypes.f_123811_;
            // Unpacks 0xRRGGBB into 0..1 channels, e.g. 0x3366FF gives 0.2, 0.4, 1.0.
            self.m_9236_().m_7106_(opts, px, py, pz,
                    ((c >> 16) & 0xFF) / 255.0, ((c >> 8) & 0xFF) / 255.0,
                    (c & 0xFF) / 255.0);
        }
    }
}
