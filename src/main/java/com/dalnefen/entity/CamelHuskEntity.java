/*
 * A camel subtype that a living mob rider can steer, that cannot breed and that accepts no food
 * item. Passenger placement wraps the parent's move function to add a vertical seat correction
 * from ModernRiderAttachments. The passenger's rotation is restored after placement and the rider
 * body is then synced. Every player interaction first calls m_21530_.
 */
package com.dalnefen.entity;

import com.dalnefen.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class CamelHuskEntity extends Camel {
    public CamelHuskEntity(EntityType<? extends Camel> entityType, Level world) {
        super(entityType, world);
    }

    @Nullable
    @Override
    public LivingEntity m_6688_() {
        // Hands control to a Mob rider only when this camel's m_21525_ is false, the rider's
        // m_6084_ is true and the rider's m_21525_ is false; every other case defers to Camel.
        Entity rider = this.m_146895_();
        if (this.m_21525_() || !(rider instanceof Mob mob) || !mob.m_6084_() || mob.m_21525_()) {
            return super.m_6688_();
        }
        return mob;
    }

    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        // When m_213877_ is true, placement uses the plain parent logic with no correction or
        // rotation restore.
        if (this.m_213877_()) {
            super.m_19956_(passenger, moveFunction);
            return;
        }
        // Yaw, previous yaw and head rotation are captured before the parent call and written back
        // after it, so any rotation change the parent makes to the passenger is undone.
        float yRot = passenger.m_146908_();
        float yRotO = passenger.f_19859_;
        float headRot = passenger.m_6080_();
        super.m_19956_(
                passenger,
                (target, x, y, z) -> {
                    // Only y is changed, by adding the seat correction for the passenger being
                    // moved.
                    moveFunction.m_20372_(target, x, y + this.mcb$modernSeatCorrection(target), z);
                }
        );
        passenger.m_146922_(yRot);
        passenger.f_19859_ = yRotO;
        passenger.m_5616_(headRot);
        ModernRiderAttachments.syncRiderBody(this, passenger);
    }

    /**
     * Left empty, so the parent's m_7340_ behavior never runs for this entity.
     */
    @Override
    public void m_7340_(Entity passenger) {
    }

    /**
     * Correction is modernBase minus legacyBase plus the attachment term; for example, legacy 1.5,
     * modern 1.6, a Player passenger (0.6) and a passenger m_6049_ of 0 give 1.6 - 1.5 - 0.6 =
     * -0.5.
     */
    private double mcb$modernSeatCorrection(Entity passenger) {
        double legacyBase = this.m_6048_();
        // Uses the SITTING dimensions when m_264103_ is true and STANDING otherwise, minus 0.375
        // times m_6134_; f_20378_ of 2.375 with m_6134_ 1.0 gives 2.0.
        double modernBase = this.m_6972_(this.m_264103_() ? Pose.SITTING : Pose.STANDING).f_20378_ - 0.375 * this.m_6134_();
        return ModernRiderAttachments.seatCorrection(legacyBase, modernBase, passenger);
    }

    /**
     * Rejects every stack.
     */
    @Override
    public boolean m_6898_(ItemStack stack) {
        return false;
    }

    /**
     * Never mates, and m_142606_ returns null, so no offspring can be produced.
     */
    @Override
    public boolean m_7848_(Animal partner) {
        return false;
    }

    @Nullable
    @Override
    public Camel m_142606_(ServerLevel level, AgeableMob partner) {
        return null;
    }

    /**
     * Ignores distance and returns true whenever m_30614_ is false.
     */
    @Override
    public boolean m_6785_(double distance) {
        return !this.m_30614_();
    }

    /**
     * m_21530_ is called before delegating, so it happens on every interaction whatever the parent
     * returns.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        this.m_21530_();
        return super.m_6071_(player, hand);
    }

    @Override
    protected SoundEvent m_7515_() {
        return ModSounds.CAMEL_HUSK_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.CAMEL_HUSK_DEATH.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.CAMEL_HUSK_HURT.get();
    }

    /**
     * Plays the same step sound at volume and pitch 1 regardless of the block.
     */
    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(ModSounds.CAMEL_HUSK_STEP.get(), 1.0F, 1.0F);
    }

    @Override
    protected SoundEvent m_7872_() {
        return ModSounds.CAMEL_HUSK_EAT.get();
    }
}
