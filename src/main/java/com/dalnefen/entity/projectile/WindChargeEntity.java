package com.dalnefen.entity.projectile;

import com.dalnefen.ModEntities;
import com.dalnefen.ModSounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The standard Wind Charge. An impact releases a single burst (knockback radius 1.2, power 1.22)
 * that applies knockback, fires the block trigger and plays the burst particles and sound.
 */
public class WindChargeEntity extends AbstractWindChargeEntity {
    /**
     * Both burst() and the getters below use these constants, so changing a value changes the
     * burst and what the getters report together.
     */
    private static final float RADIUS = 1.2F;
    private static final float KNOCKBACK_MULTIPLIER = 1.22F;

    public WindChargeEntity(EntityType<? extends AbstractWindChargeEntity> type, Level level) {
        super(type, level);
    }

    /** Wind charge fired by a player from the given position. */
    public WindChargeEntity(Player shooter, Level level, double x, double y, double z) {
        // Uses the registered wind charge type, as the shooter-less constructor below does.
        super(ModEntities.WIND_CHARGE.get(), level, shooter, x, y, z);
    }

    /** Wind charge with no shooter, placed at the given position. */
    public WindChargeEntity(Level level, double x, double y, double z) {
        super(ModEntities.WIND_CHARGE.get(), level);
        this.m_7678_(x, y, z, this.m_146908_(), this.m_146909_());
        this.m_20090_();
    }

    @Override
    protected void burst(Vec3 pos) {
        // Reads the constants directly rather than getBurstRadius() or getKnockbackMultiplier(),
        // so overriding those getters in a subclass does not change this burst.
        applyBurstKnockback(pos, RADIUS, KNOCKBACK_MULTIPLIER);
        WindChargeBlockTrigger.trigger(m_9236_(), pos, RADIUS);
        spawnBurstParticlesAndSound(pos, RADIUS);
    }

    @Override
    protected SoundEvent getBurstSound() {
        return ModSounds.WIND_CHARGE_BURST.get();
    }

    @Override
    protected float getBurstRadius() { return RADIUS; }

    @Override
    protected float getKnockbackMultiplier() { return KNOCKBACK_MULTIPLIER; }
}
