/*
 * Gives squids a baby state, kept as a synched boolean plus a private age counter that only the
 * server advances. The flag selects smaller dimensions and eye height, and any change to it
 * refreshes the size on each side through m_7350_. The counter starts at -24000 and climbs by one
 * per server aiStep until it reaches zero, and then the squid turns adult. Age is stored under
 * "Age", where a negative value means baby. When the config allows it, a newly spawned squid can
 * start as a baby.
 */
package com.dalnefen.mixin;

import com.dalnefen.MCBConfig;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Squid.class)
public abstract class SquidBabyMixin extends WaterAnimal {

    /**
     * The flag is registered against Squid.class and gets its default of false in m_8097_, which
     * must run before m_6162_ can read it.
     */
    @Unique
    private static final EntityDataAccessor<Boolean> MCB_BABY =
            SynchedEntityData.m_135353_(Squid.class, EntityDataSerializers.f_135035_);
    @Unique
    private static final int MCB_BABY_START_AGE = -24000;
    @Unique
    private static final float MCB_BABY_SPAWN_CHANCE = 0.05F;
    @Unique
    private static final EntityDimensions MCB_BABY_DIMENSIONS = EntityDimensions.m_20395_(0.5F, 0.5F);
    @Unique
    private static final float MCB_BABY_EYE_HEIGHT = 0.37F;

    @Unique
    private int mcb$age;

    protected SquidBabyMixin(EntityType<? extends WaterAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(MCB_BABY, false);
    }

    public boolean m_6162_() {
        return this.f_19804_.m_135370_(MCB_BABY);
    }

    public void m_6863_(boolean baby) {
        // For example, true sets the counter to -24000, and false sets it to 0.
        this.mcb$age = baby ? MCB_BABY_START_AGE : 0;
        this.f_19804_.m_135381_(MCB_BABY, baby);
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return m_6162_() ? MCB_BABY_DIMENSIONS : super.m_6972_(pose);
    }

    @Inject(method = "getStandingEyeHeight", at = @At("HEAD"), cancellable = true)
    private void mcb$babyEyeHeight(Pose pose, EntityDimensions dimensions, CallbackInfoReturnable<Float> cir) {
        if (m_6162_()) {
            cir.setReturnValue(MCB_BABY_EYE_HEIGHT);
        }
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        // The size refresh runs for local and synced changes alike, so m_6972_ is asked again and
        // picks the baby or normal dimensions.
        if (MCB_BABY.equals(key)) {
            this.m_6210_();
        }
        super.m_7350_(key);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Clamping to -1 keeps the saved value negative while the flag is set, so a counter that
        // has already reached 0 still loads as a baby.
        tag.m_128405_("Age", m_6162_() ? Math.min(mcb$age, -1) : 0);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // A missing tag reads as 0 and loads as an adult, while -500 loads as a baby with 500
        // ticks left.
        int age = tag.m_128451_("Age");
        this.f_19804_.m_135381_(MCB_BABY, age < 0);
        mcb$age = age < 0 ? age : 0;
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType,
                                  @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
        SpawnGroupData data = groupData;
        if (MCBConfig.ENABLE_BABY_SQUID.get()) {
            if (data == null) {
                // With no group data given, a new group data with a 0.05 chance is made, and it is
                // what gets passed on to super.
                data = new AgeableMob.AgeableMobGroupData(MCB_BABY_SPAWN_CHANCE);
            }

            if (data instanceof AgeableMob.AgeableMobGroupData ageable) {
                // The squid becomes a baby only if both group-data checks pass and a random float
                // is at or below the group's chance value.
                if (ageable.m_146779_()
                        && ageable.m_146777_() > 0
                        && level.m_213780_().m_188501_() <= ageable.m_146780_()) {
                    this.m_6863_(true);
                }
                // This call runs on every spawn that reaches this point, whether or not the squid
                // became a baby.
                ageable.m_146778_();
            }
        }

        return super.m_6518_(level, difficulty, spawnType, data, tag);
    }

    @Inject(method = "aiStep", at = @At("HEAD"))
    private void mcb$growUp(CallbackInfo ci) {
        // The counter moves only on the server, and clients learn the result from the synced flag.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.m_6162_()) {
            this.mcb$age++;
            // Starting from -24000, the squid grows up after 24000 ticks, when m_6863_(false)
            // resets the counter and clears the flag.
            if (this.mcb$age >= 0) {
                this.m_6863_(false);
            }
        }
    }
}
