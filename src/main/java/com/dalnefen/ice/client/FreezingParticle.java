/*
 * Client particle that flies out with random speed, spin and lifetime, all drawn from
 * FreezingParticleMath, and then falls under a vertical speed update applied every tick. Ticking
 * is done entirely by this class: it records the previous position and roll, moves, and updates
 * the vertical speed. The first tick spent on the ground cuts the remaining life to a fixed number
 * of extra ticks. Provider builds one per spawn and gives it a sprite from the registered sprite
 * set.
 */
package com.dalnefen.ice.client;

import com.dalnefen.ice.freezing.FreezingParticleMath;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

public class FreezingParticle extends TextureSheetParticle {
    /**
     * Per-particle spin rate, fixed at spawn and passed to rollStep on every tick.
     */
    private final float rotSpeed;
    /**
     * Latches the first ground contact so the lifetime is reset only once.
     */
    private boolean landed;

    protected FreezingParticle(ClientLevel level, double x, double y, double z, double xAux, double yAux, double zAux) {
        // The aux values reach only the super constructor; the three speed fields are overwritten
        // right after with FreezingParticleMath values.
        super(level, x, y, z, xAux, yAux, zAux);
        // Each random value takes its own draw from f_107223_, so the speeds, lifetime, spin rate
        // and starting angle vary independently of one another.
        this.f_107215_ = FreezingParticleMath.horizontalSpeed(this.f_107223_.m_188501_());
        this.f_107216_ = FreezingParticleMath.verticalSpeed(this.f_107223_.m_188501_());
        this.f_107217_ = FreezingParticleMath.horizontalSpeed(this.f_107223_.m_188501_());
        this.f_107226_ = 0.125F;
        this.f_172258_ = 1.0F;
        this.f_107663_ *= FreezingParticleMath.QUAD_SCALE;
        this.f_107225_ = FreezingParticleMath.lifetime(this.f_107223_.m_188501_());
        this.rotSpeed = FreezingParticleMath.rotSpeed(this.f_107223_.m_188501_());
        // Starting angle is uniform over a full turn, 0 to 2π radians.
        this.f_107231_ = this.f_107223_.m_188501_() * (float) Math.PI * 2.0F;
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @Override
    public void m_5989_() {
        // The current values are copied into the previous ones before anything changes, so those
        // keep the state from the start of this tick.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // The comparison uses age before the increment: with a lifetime of 20, the calls at ages 0
        // to 19 run the body and the 21st call removes the particle.
        if (this.f_107224_++ >= this.f_107225_) {
            this.m_107274_();
        } else {
            // The old angle is saved first and then advanced by rollStep, which receives the age
            // after it was incremented.
            this.f_107204_ = this.f_107231_;
            this.f_107231_ += FreezingParticleMath.rollStep(this.f_107224_, this.rotSpeed);
            if (this.f_107218_ && !this.landed) {
                // The new lifetime counts from the current age and can be shorter or longer than
                // the random one; the landed flag stops later ground ticks from pushing it further
                // out.
                this.f_107225_ = this.f_107224_ + FreezingParticleMath.LANDED_EXTRA_TICKS;
                this.landed = true;
            }
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);
            // Speed is updated after moving, so the new vertical speed only takes effect on the
            // next tick.
            this.f_107216_ = FreezingParticleMath.nextYSpeed(this.f_107216_);
        }
    }

    /**
     * Factory registered in ModClientEvents; it holds the sprite set for the particle type.
     */
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xAux, double yAux, double zAux) {
            FreezingParticle particle = new FreezingParticle(level, x, y, z, xAux, yAux, zAux);
            // Gives the new particle its texture from the sprite set before it is returned to the
            // particle engine.
            particle.m_108335_(this.sprites);
            return particle;
        }
    }
}
