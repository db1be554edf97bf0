/*
 * Defines a particle built on the base ash-smoke particle, plus a provider that creates one per
 * request with a shared sprite set; each particle gets a random shade and shrinks two inherited
 * fields on every m_5989_ call.
 */
package com.dalnefen.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.BaseAshSmokeParticle;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

public class DecoratedPotDustPlumeParticle extends BaseAshSmokeParticle {
    /**
     * Each of R, G and B is a hex byte divided by 255, so each lies in 0..1.
     */
    private static final float R = 0xBA / 255f;
    private static final float G = 0xAD / 255f;
    private static final float B = 0xC2 / 255f;

    protected DecoratedPotDustPlumeParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, 0.7f, 0.6f, 0.7f, xd, yd + 0.15f, zd, 1f, sprites, 0.5f, 7, 0.5f, false);
        // One draw in [0, 0.2) is subtracted from all three constants alike, so 0xBA/255 ≈ 0.729
        // ends between about 0.529 and 0.729.
        float darken = (float) (Math.random() * 0.2);
        this.f_107227_ = R - darken;
        this.f_107228_ = G - darken;
        this.f_107229_ = B - darken;
    }

    @Override
    public void m_5989_() {
        // The multiplications come before super.m_5989_ so the superclass sees the reduced values;
        // after three calls the first field is 0.88³ ≈ 0.68 of its start.
        this.f_107226_ *= 0.88f;
        this.f_172258_ *= 0.92f;
        super.m_5989_();
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;
        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new DecoratedPotDustPlumeParticle(level, x, y, z, xd, yd, zd, this.sprites);
        }
    }
}
