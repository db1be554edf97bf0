/*
 * A skeleton variant that can be sheared once and whose plain arrows carry an extra effect
 * instance of duration 100. A synchronized boolean registered in m_8097_ holds the shear state.
 * isSheared reads it and setSheared writes it, m_5851_ sets it, and m_6220_ checks it before
 * m_6071_ allows another shear. The flag is saved and loaded under the "Sheared" tag. Weapon goal
 * selection goes to a SkeletonWeaponGoals that is built lazily with the values 50 and 70.
 */
package com.dalnefen.entity;

import com.dalnefen.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Shearable;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class BoggedEntity extends AbstractSkeleton implements Shearable
{
    /**
     * Registered against BoggedEntity.class and given its default of false in m_8097_, which must
     * run before isSheared or setSheared can use it.
     */
    private static final EntityDataAccessor<Boolean> DATA_SHEARED = SynchedEntityData.m_135353_(BoggedEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Null until the first m_32164_ call that passes the level checks, then kept so later
     * reassessments reuse the same goals instead of building new ones.
     */
    private SkeletonWeaponGoals<BoggedEntity> weaponGoals;
    public BoggedEntity(EntityType<? extends AbstractSkeleton> entityType, Level world) {
        super(entityType, world);
    }
    /**
     * Starts from the parent skeleton attribute builder and overrides one attribute with 16.0.
     */
    public static AttributeSupplier.Builder m_32166_() {
        return AbstractSkeleton.m_32166_().m_22268_(Attributes.f_22276_, 16.0D);
    }
    /**
     * Uses the generic Monster spawn rule unchanged.
     */
    public static boolean checkSpawnRules(EntityType<BoggedEntity> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random)
    { return Monster.m_219013_(type, level, spawnType, pos, random); }
    /**
     * Registering the flag with false means every new entity starts unsheared.
     */
    protected void m_8097_()
    { super.m_8097_(); this.m_20088_().m_135372_(DATA_SHEARED, false); }
    public boolean isSheared()
    { return this.m_20088_().m_135370_(DATA_SHEARED); }
    public void setSheared(boolean sheared)
    { this.m_20088_().m_135381_(DATA_SHEARED, sheared); }
    /**
     * Writes under the same "Sheared" key that m_7378_ reads, so a rename must change both methods
     * together.
     */
    @Override
    public void m_7380_(CompoundTag tag)
    { super.m_7380_(tag); tag.m_128379_("Sheared", this.isSheared()); }
    @Override
    public void m_7378_(CompoundTag tag)
    { super.m_7378_(tag); this.setSheared(tag.m_128471_("Sheared")); }
    /**
     * Shears only when the held stack matches Items.f_42574_ and m_6220_ allows it; any other
     * stack falls through to the parent interaction.
     */
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        if (itemstack.m_150930_(Items.f_42574_) && this.m_6220_()) {
            // Runs before the f_46443_ check, so the sound, the drops and the flag change happen
            // on whichever side this method runs, while stack damage is limited to the side where
            // f_46443_ is false.
            this.m_5851_(SoundSource.PLAYERS);
            if (!this.m_9236_().f_46443_) {
                // Damages the stack by 1, and the callback receives the entity and passes the hand
                // that was used.
                itemstack.m_41622_(1, player, (e) -> {
                    e.m_21190_(hand);
                });
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        } else {
            return super.m_6071_(player, hand);
        }
    }
    /**
     * Plays the shear sound, then drops two stacks at height m_20206_, then sets the flag so
     * m_6220_ returns false from then on.
     */
    public void m_5851_(SoundSource category) {
        this.m_9236_().m_6269_(null, this, SoundEvents.f_12344_, category, 1.0F, 1.0F);
        for(int i = 0; i < 2; ++i) {
            // Each of the two drops picks one of the two items independently from a boolean of
            // f_19796_, so the result can be two of one item or one of each.
            Item mushroom = this.f_19796_.m_188499_() ? Items.f_41953_ : Items.f_41952_;
            this.m_5552_(new ItemStack(mushroom), this.m_20206_());
        }
        this.setSheared(true);
    }
    /**
     * True only while unsheared and m_6084_ is true.
     */
    public boolean m_6220_() {
        return !this.isSheared() && this.m_6084_();
    }
    /**
     * The sound hooks all return entries from the mod's sound registry.
     */
    protected SoundEvent m_7515_() { return ModSounds.BOGGED_AMBIENT.get(); }
    public SoundEvent m_7975_(DamageSource damageSource) { return ModSounds.BOGGED_HURT.get(); }
    public SoundEvent m_5592_() { return ModSounds.BOGGED_DEATH.get(); }
    protected SoundEvent m_7878_() { return ModSounds.BOGGED_STEP.get(); }

    /**
     * Takes the parent's arrow and adds the effect only when it is an Arrow; other AbstractArrow
     * types are returned unchanged.
     */
    @Override
    protected AbstractArrow m_7932_(ItemStack ammoStack, float distanceFactor) {
        AbstractArrow arrow = super.m_7932_(ammoStack, distanceFactor);
        if (arrow instanceof Arrow tippedArrow) {
            tippedArrow.m_36870_(new MobEffectInstance(MobEffects.f_19614_, 100));
        }
        return arrow;
    }

    /**
     * Replaces the parent logic entirely without calling super, and does nothing while the level
     * is null or its f_46443_ flag is true.
     */
    @Override
    public void m_32164_() {
        if (this.m_9236_() != null && !this.m_9236_().f_46443_) {
            if (this.weaponGoals == null) {
                this.weaponGoals = new SkeletonWeaponGoals<>(this, this.f_21345_, 50, 70);
            }
            this.weaponGoals.reassess();
        }
    }
}
