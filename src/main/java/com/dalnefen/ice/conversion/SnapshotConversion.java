/*
 * Replaces a mob with a freshly created mob of another type and adds the new mob to the level.
 * Before that it carries over position, motion, riders, vehicle, equipment with drop chances,
 * effects, flags, name, tags, persistent data and team, then discards the old mob. A new Zombie
 * also gets rerolled attribute bonuses under fixed modifier ids. Remounting onto the old vehicle
 * goes through accessor calls, and a static field marks that rider so the nested Events subscriber
 * cancels one vanilla game event the rider causes meanwhile.
 */
package com.dalnefen.ice.conversion;

import com.dalnefen.ice.IceSounds;
import com.dalnefen.ice.freezing.FreezingRegistry;
import com.dalnefen.mixin.EntityConversionAccessor;
import com.dalnefen.mixin.LivingEntityConversionAccessor;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.VanillaGameEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class SnapshotConversion {
    private SnapshotConversion() {
    }

    /**
     * Name-based UUIDs built from each string's UTF-8 bytes come out the same on every run, which
     * lets replace find a modifier added by an earlier conversion.
     */
    static final UUID RANDOM_SPAWN_BONUS = uuid("minecraft:random_spawn_bonus");
    static final UUID ZOMBIE_RANDOM_SPAWN_BONUS = uuid("minecraft:zombie_random_spawn_bonus");
    static final UUID LEADER_ZOMBIE_BONUS = uuid("minecraft:leader_zombie_bonus");
    /**
     * Non-null only while remountWithoutEventsAndTriggers is inside its addPassenger call; Events
     * compares event causes against it.
     */
    @Nullable
    private static Entity suppressedMountPassenger;

    private static UUID uuid(String id) {
        return UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns null without creating anything when from's m_213877_ check holds, when a peaceful
     * level meets a monster-category type, or when the type creates no entity. Otherwise it
     * returns the new mob even if the level rejected it. from is discarded either way, and the
     * Forge conversion event fires only on a successful add.
     */
    @Nullable
    public static Mob convert(ServerLevel level, Mob from, EntityType<? extends Mob> type, SoundEvent conversionSound) {
        if (from.m_213877_()) {
            return null;
        }
        if (level.m_46791_() == Difficulty.PEACEFUL && type.m_20674_() == MobCategory.MONSTER) {
            return null;
        }

        Mob to = type.m_20615_(level);
        if (to == null) {
            return null;
        }

        // The team is read before any copying so convertCommon can place the new mob in it; teams
        // that are not a PlayerTeam are ignored.
        PlayerTeam team = from.m_5647_() instanceof PlayerTeam playerTeam ? playerTeam : null;
        copySingle(from, to, team);
        if (to instanceof Zombie zombie) {
            handleAttributesConversion(level, zombie);
        }

        // copySingle has already copied from's m_20067_ flag onto to, so the old mob's setting
        // decides whether this plays. Pitch is the random draw times 0.1 plus 0.9, so a draw of
        // 0.5 gives 0.95.
        if (!to.m_20067_()) {
            BlockPos pos = to.m_20183_();
            level.m_6263_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, conversionSound, SoundSource.HOSTILE, 2.0F, level.f_46441_.m_188501_() * 0.1F + 0.9F);
        }

        boolean added = level.m_7967_(to);
        from.m_146870_();
        if (added) {
            ForgeEventFactory.onLivingConvert(from, to);
        }
        return to;
    }

    private static void copySingle(Mob from, Mob to, @Nullable PlayerTeam team) {
        // The saved tag is taken before anything changes, so drop chances come from the original
        // mob's data.
        CompoundTag fromData = from.m_20240_(new CompoundTag());
        Entity rootPassenger = from.m_146895_();
        to.m_20359_(from);
        to.m_20256_(from.m_20184_());
        // from's first rider moves onto to; riders already on to are dismounted and discarded
        // first, iterating a copy because dismounting changes the live list.
        if (rootPassenger != null) {
            rootPassenger.m_8127_();
            ((EntityConversionAccessor) rootPassenger).mcb$setBoardingCooldown(0);
            for (Entity passenger : List.copyOf(to.m_20197_())) {
                passenger.m_8127_();
                passenger.m_142687_(Entity.RemovalReason.DISCARDED);
            }
            rootPassenger.m_20329_(to);
        }

        // from leaves the vehicle before the remount, so the passenger checks run with from
        // already gone.
        Entity vehicle = from.m_20202_();
        if (vehicle != null) {
            from.m_8127_();
            remountWithoutEventsAndTriggers(to, vehicle);
        }

        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = from.m_6844_(slot);
            // Empty slots are skipped and keep to's own drop chance.
            if (!stack.m_41619_()) {
                to.m_8061_(slot, stack.m_278832_());
                to.m_21409_(slot, dropChance(fromData, slot));
            }
        }

        to.f_19789_ = from.f_19789_;
        ((EntityConversionAccessor) to).mcb$setSharedFlag(7, from.m_21255_());
        ((LivingEntityConversionAccessor) to).mcb$setLastHurtByPlayerTime(((LivingEntityConversionAccessor) from).mcb$getLastHurtByPlayerTime());
        to.f_20916_ = from.f_20916_;
        to.f_20883_ = from.f_20883_;
        to.m_6853_(from.m_20096_());
        from.m_21257_().ifPresent(to::m_21250_);
        Entity leashHolder = from.m_21524_();
        if (leashHolder != null) {
            to.m_21463_(leashHolder, true);
        }

        convertCommon(from, to, team);
    }

    /**
     * The ride is refused if to is already on that vehicle, the mount can't accept passengers, or
     * m_20584_ is false. It is also refused on a riding loop, a Forge veto, m_6144_, a boarding
     * cooldown above zero, or a failed canAddPassenger. Otherwise the vehicle link is set
     * directly.
     */
    private static void remountWithoutEventsAndTriggers(Mob to, Entity vehicle) {
        EntityConversionAccessor rider = (EntityConversionAccessor) to;
        EntityConversionAccessor mount = (EntityConversionAccessor) vehicle;
        if (vehicle == to.m_20202_() || !mount.mcb$couldAcceptPassenger() || !vehicle.m_6095_().m_20584_()) {
            return;
        }

        // Walks up through vehicle's own vehicles; finding to there means the mount would end up
        // riding something that rides it.
        for (Entity e = vehicle; e.m_20202_() != null; e = e.m_20202_()) {
            if (e.m_20202_() == to) {
                return;
            }
        }

        if (!ForgeEventFactory.canMountEntity(to, vehicle, true)) {
            return;
        }

        boolean canRide = !to.m_6144_() && rider.mcb$getBoardingCooldown() <= 0;
        if (canRide && mount.mcb$canAddPassenger(to)) {
            if (to.m_20159_()) {
                to.m_8127_();
            }
            to.m_20124_(Pose.STANDING);
            rider.mcb$setVehicle(vehicle);
            // Set only around addPassenger and cleared in finally, so even if adding throws, later
            // game events caused by to are not cancelled.
            suppressedMountPassenger = to;
            try {
                mount.mcb$addPassenger(to);
            } finally {
                suppressedMountPassenger = null;
            }
        }
    }

    /**
     * Reads the NBT float list (type 5) for the slot's type and takes the entry at the slot's
     * index; a list too short, including an empty one, gives 0.085. Example: a hand slot at index
     * 1 with HandDropChances [0.5, 0.2] gives 0.2.
     */
    private static float dropChance(CompoundTag data, EquipmentSlot slot) {
        boolean hand = slot.m_20743_() == EquipmentSlot.Type.HAND;
        ListTag list = data.m_128437_(hand ? "HandDropChances" : "ArmorDropChances", 5);
        int index = slot.m_20749_();
        return index < list.size() ? list.m_128775_(index) : 0.085F;
    }

    private static void convertCommon(Mob from, Mob to, @Nullable PlayerTeam team) {
        // Each effect is added as a new instance, and the sound plays only when the add succeeds
        // and to lacked that effect type beforehand.
        for (MobEffectInstance effect : from.m_21220_()) {
            boolean hadIt = to.m_21023_(effect.m_19544_());
            if (to.m_7292_(new MobEffectInstance(effect)) && !hadIt) {
                playSoundOnAdded(to, effect.m_19544_());
            }
        }

        // Only a true m_6162_ result is passed on; a false one leaves to's own state as it was.
        if (from.m_6162_()) {
            to.m_6863_(true);
        }
        to.m_21553_(from.m_21531_());
        to.m_21559_(from.m_21526_());
        to.m_21557_(from.m_21525_());
        if (from.m_21532_()) {
            to.m_21530_();
        }
        to.m_20340_(from.m_20151_());
        to.m_146868_(from.m_6060_());
        to.m_20331_(from.m_20147_());
        to.m_20242_(from.m_20068_());
        to.m_287199_(from.m_287157_());
        to.m_20225_(from.m_20067_());
        from.m_19880_().forEach(to::m_20049_);
        if (from.m_7770_() != null) {
            to.m_6593_(from.m_7770_());
        }

        // Persistent data is merged as a copy, and only when from has any.
        if (!from.getPersistentData().m_128456_()) {
            to.getPersistentData().m_128391_(from.getPersistentData().m_6426_());
        }

        // to joins the team read before conversion; from is removed only if it is still on that
        // same team.
        if (team != null) {
            Scoreboard scoreboard = to.m_9236_().m_6188_();
            scoreboard.m_6546_(to.m_20149_(), team);
            if (from.m_5647_() != null && from.m_5647_() == team) {
                scoreboard.m_6519_(from.m_20149_(), team);
            }
        }

        // The m_34330_ state carries over only when both mobs are zombies.
        if (from instanceof Zombie fromZombie && fromZombie.m_34330_() && to instanceof Zombie toZombie) {
            toZombie.m_34336_(true);
        }
    }

    private static void playSoundOnAdded(Mob mob, MobEffect effect) {
        // Only these two effects have a sound; any other effect plays nothing.
        SoundEvent sound = effect == MobEffects.f_19594_ ? IceSounds.APPLY_EFFECT_BAD_OMEN.get()
                : effect == FreezingRegistry.FREEZING.get() ? IceSounds.APPLY_EFFECT_FREEZING.get() : null;
        if (sound != null) {
            mob.m_9236_().m_6263_(null, mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), sound, mob.m_5720_(), 1.0F, 1.0F);
        }
    }

    /**
     * Rerolls per-zombie bonuses scaled by the value the level gives for the zombie's position;
     * the base of f_22287_ is overwritten with a draw times 0.1.
     */
    private static void handleAttributesConversion(ServerLevel level, Zombie zombie) {
        float difficulty = level.m_6436_(zombie.m_20183_()).m_19057_();
        RandomSource random = zombie.m_217043_();
        zombie.m_21051_(Attributes.f_22287_).m_22100_(random.m_188500_() * 0.1F);
        replace(zombie, Attributes.f_22278_, RANDOM_SPAWN_BONUS, "Random spawn bonus", random.m_188500_() * 0.05F, AttributeModifier.Operation.ADDITION);
        // Used only above 1.0: at scale 1.0, a draw of 0.8 gives 1.2 and is applied as a total
        // multiplier, while 0.5 gives 0.75 and is dropped.
        double followRange = random.m_188500_() * 1.5D * difficulty;
        if (followRange > 1.0D) {
            replace(zombie, Attributes.f_22277_, ZOMBIE_RANDOM_SPAWN_BONUS, "Random zombie-spawn bonus", followRange, AttributeModifier.Operation.MULTIPLY_TOTAL);
        }
        // The chance is the scale times 0.05, so 5% at scale 1.0; the additive bonus lies between
        // 0.5 and 0.75 and the multiplier between 1 and 4, sharing one id across two attributes.
        if (random.m_188501_() < difficulty * 0.05F) {
            replace(zombie, Attributes.f_22287_, LEADER_ZOMBIE_BONUS, "Leader zombie bonus", random.m_188500_() * 0.25D + 0.5D, AttributeModifier.Operation.ADDITION);
            replace(zombie, Attributes.f_22276_, LEADER_ZOMBIE_BONUS, "Leader zombie bonus", random.m_188500_() * 3.0D + 1.0D, AttributeModifier.Operation.MULTIPLY_TOTAL);
            zombie.m_34336_(true);
        }
    }

    /**
     * Removing by id before adding keeps at most one modifier with that id, so a repeat conversion
     * overwrites rather than stacks; a missing attribute instance is skipped.
     */
    private static void replace(Zombie zombie, Attribute attribute, UUID id, String name, double amount, AttributeModifier.Operation op) {
        AttributeInstance instance = zombie.m_21051_(attribute);
        if (instance != null) {
            instance.m_22120_(id);
            instance.m_22125_(new AttributeModifier(id, name, amount, op));
        }
    }

    @Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class Events {
        private Events() {
        }

        @SubscribeEvent
        public static void onVanillaGameEvent(VanillaGameEvent event) {
            if (suppressedMountPassenger != null
                    && event.getVanillaEvent() == GameEvent.f_268500_
                    && event.getCause() == suppressedMountPassenger) {
                event.setCanceled(true);
            }
        }
    }
}
