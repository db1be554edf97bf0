/*
 * A skeleton-type monster built on AbstractSkeleton, with one attribute set to its own value,
 * arrows that carry an extra effect, sounds from ModSounds and weapon goals handed to
 * SkeletonWeaponGoals. The overridden m_32164_ builds one SkeletonWeaponGoals helper on its first
 * server-side call and asks it to reassess on every call, so bow and melee goals are swapped in
 * place rather than stacked.
 */
package com.dalnefen.entity;

import com.dalnefen.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ParchedEntity extends AbstractSkeleton {

    public ParchedEntity(EntityType<? extends AbstractSkeleton> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_32166_() {
        // Starts from AbstractSkeleton's attribute builder and overrides only Attributes.f_22276_,
        // setting it to 16.0; every other attribute keeps the parent value.
        return AbstractSkeleton.m_32166_().m_22268_(Attributes.f_22276_, 16.0D);
    }

    public static boolean checkSpawnRules(EntityType<ParchedEntity> type, ServerLevelAccessor level,
                                          MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Spawn placement is decided entirely by Monster.m_219013_ with the same arguments, so
        // this type adds no spawn rule of its own.
        return Monster.m_219013_(type, level, spawnType, pos, random);
    }

    @Override
    protected AbstractArrow m_7932_(ItemStack stack, float velocity) {
        // The parent builds the arrow; only results that are Arrow instances get the effect, and
        // any other AbstractArrow is returned unchanged.
        AbstractArrow arrow = super.m_7932_(stack, velocity);
        if (arrow instanceof Arrow tippedArrow) {
            // The 600 is the effect duration in game ticks, which is 30 seconds at 20 ticks per
            // second.
            tippedArrow.m_36870_(new MobEffectInstance(MobEffects.f_19613_, 600));
        }
        return arrow;
    }

    @Override
    protected boolean m_21527_() {
        return false;
    }

    @Override
    protected SoundEvent m_7878_() {
        // Each sound is looked up through its ModSounds holder on every call rather than cached in
        // a field.
        return ModSounds.PARCHED_STEP.get();
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.PARCHED_AMBIENT.get();
    }

    @Override
    public SoundEvent m_7975_(DamageSource source) {
        return ModSounds.PARCHED_HURT.get();
    }

    @Override
    public SoundEvent m_5592_() {
        return ModSounds.PARCHED_DEATH.get();
    }

    private SkeletonWeaponGoals<ParchedEntity> weaponGoals;

    @Override
    public void m_32164_() {
        // Goal changes happen only when m_9236_ is non-null and its f_46443_ flag is false;
        // otherwise the call does nothing.
        if (this.m_9236_() != null && !this.m_9236_().f_46443_) {
            if (weaponGoals == null) {
                // 50 is the bow interval on HARD difficulty and 70 on every other difficulty.
                weaponGoals = new SkeletonWeaponGoals<>(this, this.f_21345_, 50, 70);
            }
            weaponGoals.reassess();
        }
    }
}
