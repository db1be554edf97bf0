package com.dalnefen.client.particle;

import com.dalnefen.ModParticles;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.NoRenderParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * An invisible emitter that, over its lifetime, puts gust particles at random points within
 * scale blocks of itself, one every tickDelayInBetween + 1 ticks.
 */
public class GustSeedParticle extends NoRenderParticle {
    private final double scale;
    private final int tickDelayInBetween;

    GustSeedParticle(ClientLevel level, double x, double y, double z, double scale, int lifetime, int tickDelayInBetween) {
        super(level, x, y, z, 0.0D, 0.0D, 0.0D);
        this.scale = scale;
        this.f_107225_ = lifetime;
        this.tickDelayInBetween = tickDelayInBetween;
    }

    @Override
    public void m_5989_() {
        // A delay of 0 emits every tick; 2 emits on ticks 0, 3, 6 and so on.
        if (this.f_107224_ % (this.tickDelayInBetween + 1) == 0) {
            double x = this.f_107212_ + (this.f_107223_.m_188500_() - this.f_107223_.m_188500_()) * this.scale;
            double y = this.f_107213_ + (this.f_107223_.m_188500_() - this.f_107223_.m_188500_()) * this.scale;
            double z = this.f_107214_ + (this.f_107223_.m_188500_() - this.f_107223_.m_188500_()) * this.scale;
            this.f_107208_.m_7106_(ModParticles.GUST.get(), x, y, z, 0.0D, 0.0D, 0.0D);
        }
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        }
    }

    /**
     * The large and small emitters share this class; ClientEvents passes their scale, lifetime and
     * delay.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final double scale;
        private final int lifetime;
        private final int tickDelayInBetween;

        public Provider(double scale, int lifetime, int tickDelayInBetween) {
            this.scale = scale;
            this.lifetime = lifetime;
            this.tickDelayInBetween = tickDelayInBetween;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new GustSeedParticle(level, x, y, z, this.scale, this.lifetime, this.tickDelayInBetween);
        }
    }
}
