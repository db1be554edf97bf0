/*
 * A monster driven by the brain that BreezeAi builds. m_5490_ supplies the memory and sensor list,
 * m_8075_ builds the brain from saved data through makeBrain, and m_8024_ ticks that brain on the
 * server before the superclass's own step. The pose field is state shared by the behaviors:
 * LongJump only starts while it is STANDING, sets LONG_JUMPING while it runs, and puts STANDING
 * back on landing. The remaining helpers give behaviors the firing height, an inner-circle
 * distance test and the deflection rule.
 */
package com.dalnefen.entity.breeze;

import com.dalnefen.ModSounds;
import com.dalnefen.entity.projectile.AbstractWindChargeEntity;
import com.mojang.serialization.Dynamic;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Brain-driven mob that shoots wind charges (BreezeAi) and turns projectiles back (BreezeEvents).
 */
public class BreezeEntity extends Monster {
    /**
     * Within this many blocks of its target the breeze slides away instead of closer.
     */
    private static final double INNER_CIRCLE_RADIUS = 4.0;

    /**
     * A plain field that starts at STANDING; the behaviors change it through setBreezePose.
     */
    private BreezePose breezePose = BreezePose.STANDING;

    public BreezeEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
            .m_22268_(Attributes.f_22276_, 30.0)
            .m_22268_(Attributes.f_22279_, 0.63)
            .m_22268_(Attributes.f_22277_, 24.0)
            .m_22268_(Attributes.f_22281_, 3.0);
    }

    @Override
    protected Brain.Provider<BreezeEntity> m_5490_() {
        return BreezeAi.brainProvider();
    }

    @Override
    protected Brain<?> m_8075_(Dynamic<?> dynamic) {
        // Decodes the brain with the provider's memories and sensor, then adds the behaviors and
        // activities to it.
        return BreezeAi.makeBrain(this.m_5490_().m_22073_(dynamic));
    }

    @SuppressWarnings("unchecked")
    @Override
    public Brain<BreezeEntity> m_6274_() {
        // The cast holds because the brain is built from BreezeAi's provider, which is typed to
        // BreezeEntity.
        return (Brain<BreezeEntity>) super.m_6274_();
    }

    @Override
    protected void m_8024_() {
        // Casts the level to ServerLevel, so this step must only run on the server side.
        this.m_6274_().m_21865_((ServerLevel) this.m_9236_(), this);
        super.m_8024_();
    }

    public BreezePose getBreezePose() {
        return breezePose;
    }

    public void setBreezePose(BreezePose pose) {
        this.breezePose = pose;
    }

    /**
     * Height at which its wind charges leave it: the middle of its body.
     */
    public double getFiringYPosition() {
        return this.m_20227_(0.5);
    }

    public boolean withinInnerCircleRange(Vec3 pos) {
        // Compares squared distances: a point 3 blocks away gives 9 < 16 and counts as inside,
        // while one exactly 4 blocks away gives 16 and does not.
        return this.m_20182_().m_82557_(pos) < INNER_CIRCLE_RADIUS * INNER_CIRCLE_RADIUS;
    }

    /**
     * Wind charges burst on the breeze instead; every other projectile is turned back.
     */
    public boolean canDeflect(Projectile projectile) {
        return !(projectile instanceof AbstractWindChargeEntity);
    }

    @Override
    protected SoundEvent m_7515_() {
        // Uses the same ground check that LongJump requires before it will jump.
        return this.m_20096_() ? ModSounds.BREEZE_IDLE_GROUND.get() : ModSounds.BREEZE_IDLE_AIR.get();
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        return ModSounds.BREEZE_HURT.get();
    }

    @Override
    public SoundEvent m_5592_() {
        return ModSounds.BREEZE_DEATH.get();
    }

    public enum BreezePose {
        STANDING,
        SHOOTING,
        LONG_JUMPING
    }
}
