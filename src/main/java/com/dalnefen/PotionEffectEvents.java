/*
 * Server-side Forge event handlers that give the mod's custom effects their results in play.
 * onApplicable refuses oozing on slimes and infested on silverfish. onLivingTick randomly emits
 * oozing particles, and onHurt rolls a chance to launch silverfish from an infested entity.
 * onDeath routes through triggerOnDeathMobEffects, which runs the wind-charge burst, cobweb
 * placement and slime spawning for whichever of those effects the dying entity holds. Handlers
 * other than onApplicable act only in a ServerLevel, and their randomness comes from the affected
 * entity's own random source.
 */
package com.dalnefen;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Completes the effect of potions.
 *
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PotionEffectEvents {

    // Wind charged
    private static final float WIND_CHARGE_MIN_POWER = 3f;
    /**
     * Power is the minimum plus a random fraction of this range, so it lies between 3 and just
     * under 5.
     */
    private static final float WIND_CHARGE_POWER_RANGE = 2f;

    // Weaving
    private static final int WEAVING_MIN_COBWEBS = 2;
    private static final int WEAVING_MAX_COBWEBS = 3;
    /**
     * Up to this many random positions are drawn around the death block, within
     * WEAVING_SAMPLE_RADIUS of it.
     */
    private static final int WEAVING_SAMPLE_ATTEMPTS = 15;
    private static final int WEAVING_SAMPLE_RADIUS = 1;

    // Oozing
    private static final int OOZING_SLIME_COUNT = 2;
    private static final int OOZING_SLIME_SIZE = 2;
    /**
     * Grows the dying entity's bounding box by this much on each side when counting slimes already
     * nearby.
     */
    private static final double OOZING_NEARBY_SLIME_RADIUS = 2.0d;

    // Infested
    private static final float INFESTED_CHANCE = 0.1f;
    /**
     * Silverfish per triggered hit are drawn between these inclusive bounds, so each success
     * yields 1 or 2.
     */
    private static final int INFESTED_MIN_COUNT = 1;
    private static final int INFESTED_MAX_COUNT = 2;

    private PotionEffectEvents() {}

    /**
     * Setting DENY on the Applicable event keeps the effect from being added; any other effect or
     * entity type keeps its default result.
     */
    @SubscribeEvent
    public static void onApplicable(MobEffectEvent.Applicable event) {
        LivingEntity entity = event.getEntity();
        MobEffectInstance instance = event.getEffectInstance();

        // slimes can't get Oozing and silverfish can't get Infested
        if (instance.m_19544_() == ModEffects.OOZING.get() && entity.m_6095_() == EntityType.f_20526_) {
            event.setResult(Event.Result.DENY);

        } else if (instance.m_19544_() == ModEffects.INFESTED.get() && entity.m_6095_() == EntityType.f_20523_) {
            event.setResult(Event.Result.DENY);
        }
    }

    /**
     * Method to trigger part of mob effects when killed.
     */
    public static void triggerOnDeathMobEffects(ServerLevel level, LivingEntity entity) {
        // The three checks are independent, so an entity holding several of these effects gets
        // every matching result, in the order explosion, cobwebs, slimes.
        if (entity.m_21023_(ModEffects.WIND_CHARGED.get())) {
            PotionEffectEvents.windCharge(level, entity);
        }
        if (entity.m_21023_(ModEffects.WEAVING.get())) {
            PotionEffectEvents.weaving(level, entity);
        }
        if (entity.m_21023_(ModEffects.OOZING.get())) {
            PotionEffectEvents.oozing(level, entity);
        }
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity.m_9236_() instanceof ServerLevel level)) {
            return;
        }
        // Only entities that currently carry oozing get particles; the instance is kept so its
        // ambient flag can be read below.
        MobEffectInstance oozing = entity.m_21124_(ModEffects.OOZING.get());
        if (oozing == null) {
            return;
        }
        RandomSource random = entity.m_217043_();
        // Per tick, a visible entity with a non-ambient effect shows a particle with chance 1/2,
        // or 1/10 when ambient; an invisible one gets 1/15, or 1/75 when ambient.
        boolean show = entity.m_20145_()
                // 1 in 15 chance to show particle of living entity when invisible
                ? random.m_188503_(15) == 0
                // otherwise 50%.
                : random.m_188499_();
        if (oozing.m_19571_()) {
            // further 1 in 5 chance for ambient effects
            show &= random.m_188503_(5) == 0;
        }
        if (!show) {
            return;
        }


        // Sends one particle with zero spread and speed, at a random point within the entity's
        // width around its centre and between its feet and its top.
        level.m_8767_(
                ParticleTypes.f_123753_,
                entity.m_20185_() + (random.m_188500_() - 0.5) * entity.m_20205_(),
                entity.m_20186_() + random.m_188500_() * entity.m_20206_(),
                entity.m_20189_() + (random.m_188500_() - 0.5) * entity.m_20205_(),
                1,
                0, 0, 0, 0
        );
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();

        // The death effects run only for server-side deaths, so explosions, blocks and slimes are
        // produced by the server.
        if (entity.m_9236_() instanceof ServerLevel level) {
            PotionEffectEvents.triggerOnDeathMobEffects(level, entity);
        }
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent event) {
        LivingEntity entity = event.getEntity();

        if (!(entity.m_9236_() instanceof ServerLevel level)) {
            return;
        }

        if (!entity.m_21023_(ModEffects.INFESTED.get())) {
            return;
        }

        RandomSource random = entity.m_217043_();
        // 10% of chance to spawn silverfish
        if (random.m_188501_() > INFESTED_CHANCE) {
            return;
        }

        // Each silverfish is spawned separately, so a failed creation reduces the count instead of
        // aborting the rest.
        int count = Mth.m_216287_(random, INFESTED_MIN_COUNT, INFESTED_MAX_COUNT);

        for (int i = 0; i < count; i++) {
            PotionEffectEvents.spawnInfestedSilverfish(level, entity, random);
        }
    }

    private static void windCharge(ServerLevel level, LivingEntity entity) {
        RandomSource random = entity.m_217043_();

        double x = entity.m_20185_();
        // The explosion is centred at half the entity's height rather than at its feet.
        double y = entity.m_20186_() + entity.m_20206_() / 2f;
        double z = entity.m_20189_();

        // A roll of 0.25 gives 3 + 0.25 * 2 = 3.5.
        float power = WIND_CHARGE_MIN_POWER + random.m_188501_() * WIND_CHARGE_POWER_RANGE;

        // The dying entity is passed as the source, with null damage source and calculator, no
        // fire, and ExplosionInteraction.NONE.
        level.m_254877_(
                entity, null, null,
                x, y, z, power,
                false, Level.ExplosionInteraction.NONE
        );
    }

    private static void weaving(ServerLevel level, LivingEntity entity) {
        RandomSource random = entity.m_217043_();

        // players always spawn cobwebs; other entities only if the
        // mobGriefing rule is true.
        if (!(entity instanceof Player) && !level.m_46469_().m_46207_(GameRules.f_46132_)) {
            return;
        }

        // Two or three cobwebs are targeted; fewer are placed if the sampled positions don't yield
        // enough valid spots.
        int maxCobwebs = Mth.m_216287_(random, WEAVING_MIN_COBWEBS, WEAVING_MAX_COBWEBS);
        BlockPos deathPos = entity.m_20183_();

        Set<BlockPos> chosen = new HashSet<>();

        // The sampling may return the same position more than once; such repeats are skipped so
        // each spot counts once toward maxCobwebs.
        for (BlockPos candidate : BlockPos.m_235650_(random, WEAVING_SAMPLE_ATTEMPTS, deathPos, WEAVING_SAMPLE_RADIUS)) {
            if (chosen.contains(candidate)) {
                continue;
            }
            BlockState state = level.m_8055_(candidate);

            // The candidate's own state must pass m_247087_, and the block below must pass
            // m_60783_ for its upward face.
            if (!state.m_247087_()) {
                continue;
            }

            BlockPos below = candidate.m_7495_();

            if (!level.m_8055_(below).m_60783_(level, below, Direction.UP)) {
                continue;
            }

            chosen.add(candidate.m_7949_());
            // Sampling stops as soon as the target count is reached, even if attempts remain.
            if (chosen.size() >= maxCobwebs) {
                break;
            }
        }

        // Blocks are set only after selection ends, so every check above sees the world as it was
        // before any cobweb appeared.
        for (BlockPos cobweb : chosen) {
            level.m_7731_(cobweb, Blocks.f_50033_.m_49966_(), 3);
            level.m_46796_(3018, cobweb, 0);
        }
    }

    private static void oozing(ServerLevel level, LivingEntity entity) {
        RandomSource random = entity.m_217043_();

        double x = entity.m_20185_();
        double y = entity.m_20186_() + 0.5d;
        double z = entity.m_20189_();

        int cramming = level.m_46469_().m_46215_(GameRules.f_46149_);
        int count;

        // A cramming value below 1 skips the nearby count and always spawns OOZING_SLIME_COUNT
        // slimes.
        if (cramming < 1) {
            count = OOZING_SLIME_COUNT;
        } else {
            // Counts slimes in the grown box, excluding the dying entity itself. With cramming 24
            // and 23 nearby, 24 - 23 gives 1 slime. With 30 nearby, min caps it to 24 and the
            // result is 0. With 5 nearby, 19 is clamped down to 2.
            int nearby = level.m_142425_(
                    EntityType.f_20526_,
                    entity.m_20191_().m_82400_(OOZING_NEARBY_SLIME_RADIUS),
                    slime -> slime != entity
            ).size();

            // the amount of slimes to spawn are capped by cramming rule value.
            count = Mth.m_14045_(cramming - Math.min(nearby, cramming), 0, OOZING_SLIME_COUNT);
        }

        for (int i = 0; i < count; i++) {
            Slime slime = EntityType.f_20526_.m_20615_(level);

            // A failed creation skips that slime without retrying, so fewer than count may appear.
            if (slime == null) {
                continue;
            }

            // Each slime is set to size 2, then placed 0.5 above the death position with a random
            // yaw and zero pitch.
            slime.m_7839_(OOZING_SLIME_SIZE, true);
            slime.m_7678_(x, y, z, random.m_188501_() * 360f, 0f);
            level.m_7967_(slime);
        }
    }

    /**
     * Tries to spawn an infested silverfish.
     */
    private static void spawnInfestedSilverfish(ServerLevel level, LivingEntity hurtEntity, RandomSource random) {
        Silverfish silverfish = EntityType.f_20523_.m_20615_(level);

        // If creation fails, nothing is spawned and no sound plays.
        if (silverfish == null) {
            return;
        }

        double x = hurtEntity.m_20185_();
        // The launch starts from the hurt entity's mid-height.
        double y = hurtEntity.m_20186_() + hurtEntity.m_20206_() / 2f;
        double z = hurtEntity.m_20189_();

        Vec3 look = hurtEntity.m_20154_();
        // A look of (0, 0, 1) becomes (0, 0, 0.3), and a look straight up, (0, 1, 0), becomes (0,
        // 0.45, 0).
        Vec3 scaled = look
                // scale the look by 0.3
                .m_82490_(0.3)
                // boost the vertical component by 1.5
                .m_82542_(1d, 1.5d, 1d);
        // random yaw offset between -90 and 90 degrees
        float yawOffsetRad = Mth.m_216283_(random, -1.5707964F, 1.5707964F);
        // The vector is rotated about the vertical axis by the random angle, changing its
        // horizontal direction while keeping its vertical part.
        Vec3 launch = scaled.m_82524_(yawOffsetRad);
        float facing = random.m_188501_() * 360f;

        // Position and facing are set before the velocity; the sound plays only after the
        // silverfish has been added to the level.
        silverfish.m_7678_(x, y, z, facing, 0f);
        silverfish.m_20256_(launch);
        level.m_7967_(silverfish);
        silverfish.m_216990_(SoundEvents.f_12421_);
    }

}
