/*
 * Extends a drowned's spawn setup so that, after the base setup has finished, some drowned get a
 * zombie nautilus mount. The checks run one after another, and any failure leaves the drowned
 * unchanged. When all of them pass, a nautilus is created at the drowned's position, set up with
 * JOCKEY as its spawn reason, ridden by the drowned and added to the level.
 */
package com.dalnefen.mixin;

import com.dalnefen.MCBConfig;
import com.dalnefen.ModEntities;
import com.dalnefen.entity.ZombieNautilusEntity;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.biome.Biome;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adult drowned spawned naturally or in structures, holding the required main-hand item in a
 * qualifying biome, have a chance to spawn riding a zombie nautilus.
 */
@Mixin(Drowned.class)
public abstract class DrownedNautilusJockeyMixin extends Zombie {
    /**
     * Compared against one random draw per eligible spawn; a draw below 0.5 lets the mount be
     * created.
     */
    private static final float JOCKEY_CHANCE = 0.5F;

    /**
     * Exists only to satisfy Zombie's constructor so the class compiles. The members are merged
     * into Drowned, so these null arguments never build an entity.
     */
    protected DrownedNautilusJockeyMixin() {
        super(null, null);
    }

    /**
     * Runs at RETURN, so the main-hand check below sees the item held after the rest of the spawn
     * setup.
     */
    @Inject(method = "finalizeSpawn(Lnet/minecraft/world/level/ServerLevelAccessor;Lnet/minecraft/world/DifficultyInstance;Lnet/minecraft/world/entity/MobSpawnType;Lnet/minecraft/world/entity/SpawnGroupData;Lnet/minecraft/nbt/CompoundTag;)Lnet/minecraft/world/entity/SpawnGroupData;", at = @At("RETURN"))
    private void nrm$maybeSpawnNautilusJockey(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag tag, CallbackInfoReturnable<SpawnGroupData> cir) {
        // Every spawn reason other than these two is excluded.
        if (spawnType != MobSpawnType.NATURAL && spawnType != MobSpawnType.STRUCTURE) {
            return;
        }
        if (this.m_6162_()) {
            return;
        }
        if (!MCBConfig.ENABLE_ZOMBIE_NAUTILUS.get()) {
            return;
        }
        // The biome is read at the drowned's block position and must carry the tag
        // BiomeTags.f_207603_.
        Holder<Biome> biome = level.m_204166_(this.m_20183_());
        if (!biome.m_203656_(BiomeTags.f_207603_)) {
            return;
        }
        if (!this.m_6844_(EquipmentSlot.MAINHAND).m_150930_(Items.f_42713_)) {
            return;
        }
        RandomSource random = level.m_213780_();
        if (!(random.m_188501_() < JOCKEY_CHANCE)) {
            return;
        }
        ZombieNautilusEntity zombieNautilus = ModEntities.ZOMBIE_NAUTILUS.get().m_20615_(this.m_9236_());
        // If creation through the registered type returns null, the drowned simply stays
        // unmounted.
        if (zombieNautilus == null) {
            return;
        }
        // Only structure spawns apply this extra call to the nautilus.
        if (spawnType == MobSpawnType.STRUCTURE) {
            zombieNautilus.m_21530_();
        }
        // The mount copies the drowned's coordinates and yaw with zero pitch, so rider and mount
        // start aligned.
        zombieNautilus.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
        zombieNautilus.m_6518_(level, difficulty, MobSpawnType.JOCKEY, null, null);
        // The drowned mounts before the nautilus is added to the level.
        this.m_7998_(zombieNautilus, true);
        level.m_7967_(zombieNautilus);
    }
}
