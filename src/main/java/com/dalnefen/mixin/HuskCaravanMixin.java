/*
 * Adds husk-only spawn behaviour to the zombie spawn setup, running after the base setup. Every
 * husk not created by conversion gets a boolean set from a difficulty-scaled draw. For natural
 * spawns with the config switches on and room for the mount, a 10% draw arms the husk with an iron
 * spear and mounts it on a new camel husk. A parched can then be seated behind it. Each later step
 * depends on the earlier ones having succeeded.
 */
package com.dalnefen.mixin;

import com.dalnefen.MCBConfig;
import com.dalnefen.ModEntities;
import com.dalnefen.ModItems;
import com.dalnefen.entity.CamelHuskEntity;
import com.dalnefen.entity.ParchedEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ServerLevelAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Rare chance for naturally spawned husks to ride a camel husk, joined by a parched. */
@Mixin(Zombie.class)
public abstract class HuskCaravanMixin extends Monster {
    private static final float MCB$CAMEL_HUSK_CHANCE = 0.1F;

    protected HuskCaravanMixin() {
        super(null, null);
    }

    @Inject(method = "finalizeSpawn(Lnet/minecraft/world/level/ServerLevelAccessor;Lnet/minecraft/world/DifficultyInstance;Lnet/minecraft/world/entity/MobSpawnType;Lnet/minecraft/world/entity/SpawnGroupData;Lnet/minecraft/nbt/CompoundTag;)Lnet/minecraft/world/entity/SpawnGroupData;", at = @At("RETURN"))
    private void mcb$spawnCamelHuskCaravan(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData spawnGroupData, CompoundTag tag, CallbackInfoReturnable<SpawnGroupData> cir) {
        // The injection lives in Zombie, so every other zombie kind leaves here untouched.
        if (!((Object) this instanceof Husk)) return;
        RandomSource random = level.m_213780_();
        if (spawnType != MobSpawnType.CONVERSION) {
            // The chance is 0.55 times the difficulty value; a value of 0.5, for example, gives
            // 0.275. This runs before the null-result and spawn-type checks, so it covers all
            // non-conversion husk spawns.
            this.m_21553_(random.m_188501_() < 0.55F * difficulty.m_19057_());
        }
        // A null result from the base setup ends the method before any mount is made.
        if (cir.getReturnValue() == null) return;
        if (spawnType != MobSpawnType.NATURAL) return;
        if (!MCBConfig.ENABLE_CAMEL_HUSK.get()) return;
        if (!MCBConfig.ENABLE_CAMEL_HUSK_JOCKEY.get()) return;
        BlockPos pos = this.m_20183_();
        // The box the camel husk type would occupy, centred on the husk's block column, must pass
        // the level's check before anything is spawned.
        if (!level.m_45772_(ModEntities.CAMEL_HUSK.get().m_20585_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D))) return;
        if (!(random.m_188501_() < MCB$CAMEL_HUSK_CHANCE)) return;
        // The spear is given once the roll succeeds but before the camel husk is created. If
        // creation then returns null, the husk keeps the spear without a mount.
        this.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_SPEAR.get()));
        CamelHuskEntity camelHusk = ModEntities.CAMEL_HUSK.get().m_20615_(this.m_9236_());
        if (camelHusk == null) return;
        camelHusk.m_6034_(this.m_20185_(), this.m_20186_(), this.m_20189_());
        // The camel husk is set up with the husk's own spawn reason, which is NATURAL at this
        // point.
        camelHusk.m_6518_(level, difficulty, spawnType, null, null);
        this.m_7998_(camelHusk, true);
        level.m_7967_(camelHusk);
        // The parched is optional: when it is disabled, the husk and camel husk remain as a pair.
        if (!MCBConfig.ENABLE_PARCHED.get()) return;
        ParchedEntity parched = ModEntities.PARCHED.get().m_20615_(this.m_9236_());
        if (parched == null) return;
        parched.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), 0.0F);
        parched.m_6518_(level, difficulty, spawnType, null, null);
        // The parched boards the same camel husk after the husk, joining it as a second passenger.
        parched.m_7998_(camelHusk, true);
        level.m_47205_(parched);
    }
}
