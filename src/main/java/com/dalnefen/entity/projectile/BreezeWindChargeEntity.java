/*
 * Builds the wind charge a breeze fires and defines its burst, which uses a fixed radius of 3.0
 * and a multiplier of 1.0. A burst pushes living entities away, activates blocks the wind rays
 * reach, and then plays the effects.
 */
package com.dalnefen.entity.projectile;

import com.dalnefen.ModEntities;
import com.dalnefen.ModSounds;
import com.dalnefen.entity.breeze.BreezeEntity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Breeze variant of the wind charge: a fixed 3.0 block burst that knocks back
 * entities and triggers doors, trapdoors, buttons and other nearby blocks.
 */
public class BreezeWindChargeEntity extends AbstractWindChargeEntity {

    private static final float RADIUS = 3.0F;
    private static final float KNOCKBACK_MULTIPLIER = 1.0F;

    public BreezeWindChargeEntity(EntityType<? extends AbstractWindChargeEntity> type, Level level) {
        super(type, level);
    }

    public BreezeWindChargeEntity(BreezeEntity breeze, Level level) {
        // The charge spawns at the breeze's x and z and at its firing height, with the breeze as
        // owner, so the base class's anger protection applies when it hits a mob.
        super(ModEntities.BREEZE_WIND_CHARGE.get(), level, breeze, breeze.m_20185_(), breeze.getFiringYPosition(), breeze.m_20189_());
    }

    @Override
    protected void burst(Vec3 pos) {
        // With radius 3, the search reaches 6 blocks. An entity 3 blocks away gets a factor of 1 -
        // 3/6 = 0.5, before visibility and blast protection are applied.
        applyBurstKnockback(pos, RADIUS, KNOCKBACK_MULTIPLIER);
        WindChargeBlockTrigger.trigger(this.m_9236_(), pos, RADIUS);
        // A radius of 3 is not below 2, so the large gust emitter is spawned.
        this.spawnBurstParticlesAndSound(pos, RADIUS);
    }

    @Override
    protected SoundEvent getBurstSound() {
        return ModSounds.BREEZE_WIND_CHARGE_BURST.get();
    }

    @Override
    protected float getBurstRadius() {
        return RADIUS;
    }

    @Override
    protected float getKnockbackMultiplier() {
        return KNOCKBACK_MULTIPLIER;
    }
}
