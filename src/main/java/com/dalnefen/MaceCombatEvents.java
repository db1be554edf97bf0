package com.dalnefen;

import com.dalnefen.item.MaceItem;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.advancements.Advancement;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MaceCombatEvents {
    // Snapshot keyed by attacker UUID; only valid during the game tick it was recorded in.
    public record SmashSnapshot(boolean wasSmash, float fallDistance, boolean wasCritical, long tick) {}

    /**
     * At most one entry per attacker UUID; a newer Mace attack overwrites it. Entries leave only
     * through consumeSnapshot with remove set.
     */
    private static final Map<UUID, SmashSnapshot> SNAPSHOTS = new ConcurrentHashMap<>();

    /**
     * Records the smash state (whether a smash is possible and the fall distance) when a
     * server-side player attacks with a Mace.
     */
    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        Player attacker = event.getEntity();
        // Only Mace attacks are recorded; attacks with other items leave any earlier snapshot
        // untouched.
        if (attacker.m_9236_().f_46443_ || !(attacker.m_21205_().m_41720_() instanceof MaceItem)) {
            return;
        }

        boolean wasSmash = MaceItem.canSmashAttack(attacker);
        float fallDistance = attacker.f_19789_;
        // wasCritical starts false and is filled in by onCriticalHit, which only updates an
        // existing entry, so this must run first in the same attack.
        SNAPSHOTS.put(attacker.m_20148_(), new SmashSnapshot(wasSmash, fallDistance, false, attacker.m_9236_().m_46467_()));
    }

    /**
     * Track vanilla critical-hit events as well (LOWEST so other handlers' setResult calls win).
     * Updates an existing snapshot with the final critical result.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onCriticalHit(CriticalHitEvent event) {
        Player attacker = event.getEntity();
        if (attacker.m_9236_().f_46443_ || !(attacker.m_21205_().m_41720_() instanceof MaceItem)) {
            return;
        }
        // ALLOW forces a critical, DEFAULT defers to vanilla's decision, and DENY always yields
        // false.
        boolean wasCritical = event.getResult() == Event.Result.ALLOW
                || (event.isVanillaCritical() && event.getResult() == Event.Result.DEFAULT);
        SNAPSHOTS.computeIfPresent(attacker.m_20148_(), (id, existing) -> new SmashSnapshot(
                existing.wasSmash(), existing.fallDistance(), wasCritical, existing.tick()));
    }

    /**
     * Returns the snapshot recorded for {@code attacker} in the current tick. Otherwise players
     * get a no-smash snapshot and other entities one built from their current state.
     */
    public static SmashSnapshot consumeSnapshot(LivingEntity attacker, boolean remove) {
        // Passing false keeps the entry so withSmashBonus and onLivingHurt in the same tick both
        // see it.
        SmashSnapshot snapshot = remove ? SNAPSHOTS.remove(attacker.m_20148_()) : SNAPSHOTS.get(attacker.m_20148_());
        // An entry from an earlier tick is ignored, which stops a stale smash from boosting a
        // later hit.
        if (snapshot != null && snapshot.tick() == attacker.m_9236_().m_46467_()) {
            return snapshot;
        }
        // Non-players: read the state directly.
        if (!(attacker instanceof Player)) {
            // Only players get recorded snapshots, so other attackers are read live each time.
            return new SmashSnapshot(MaceItem.canSmashAttack(attacker), attacker.f_19789_, false, -1L);
        }
        // A player without a snapshot from this tick gets no smash bonus.
        return new SmashSnapshot(false, 0.0F, false, -1L);
    }

    /**
     * When true, the smash bonus is added in the hurt event instead of through
     * {@link #withSmashBonus}.
     */
    public static volatile boolean legacyBonusInHurtEvent = false;

    private static final float OVER_OVERKILL_THRESHOLD = 100F;

    /** Pure smash-bonus math. */
    public static float smashBonus(LivingEntity attacker, SmashSnapshot snapshot) {
        if (!snapshot.wasSmash()) {
            return 0F;
        }
        float fallDistance = snapshot.fallDistance();
        float base;
        // Continuous piecewise curve: fall 2 gives 8, fall 5 gives 12 + 4 = 16, fall 10 gives 22 +
        // 2 = 24. Both joins meet: 12 at 3 blocks, 22 at 8.
        if (fallDistance <= 3F) {
            base = 4F * fallDistance;
        } else if (fallDistance <= 8F) {
            base = 12F + 2F * (fallDistance - 3F);
        } else {
            base = 22F + (fallDistance - 8F);
        }
        // Density: +0.5 per level per block of fall.
        int densityLevel =
                EnchantmentHelper.m_44843_(ModEnchantments.DENSITY.get(), attacker.m_21205_());
        // Example: fall 10 with Density 2 adds 0.5 * 2 * 10 = 10, giving 34; a critical makes it
        // 51.
        float bonus = base + 0.5F * densityLevel * fallDistance;
        // Critical multiplier is applied on the summed total.
        return snapshot.wasCritical() ? bonus * 1.5F : bonus;
    }

    /** Adds the smash bonus to {@code amount} unless the hurt-event path is enabled. */
    public static float withSmashBonus(LivingEntity attacker, float amount) {
        // Skipped on the legacy path so the bonus is never added twice, and for zero or negative
        // damage.
        if (legacyBonusInHurtEvent
                || attacker.m_9236_().f_46443_
                || !(attacker.m_21205_().m_41720_() instanceof MaceItem)
                || amount <= 0F) {
            return amount;
        }
        return amount + smashBonus(attacker, consumeSnapshot(attacker, false));
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        DamageSource source = event.getSource();
        var attacker = MaceDamageRules.attacker(source);
        if (attacker == null) {
            return;
        }
        float amount = event.getAmount();
        // Zero, negative, NaN or infinite damage is left alone and records nothing.
        if (amount <= 0F || !Float.isFinite(amount)) {
            return;
        }

        SmashSnapshot snapshot = consumeSnapshot(attacker, false);
        // Only the legacy path adds the bonus here; otherwise it comes from withSmashBonus.
        if (legacyBonusInHurtEvent) {
            amount += smashBonus(attacker, snapshot);
        }
        event.setAmount(amount);

        // Scoreboard and advancement use the event's amount, which includes the bonus only when
        // the legacy path added it here.
        if (snapshot.wasSmash() && attacker instanceof ServerPlayer player) {
            updateMaceDamageScoreboard(player, amount);
            // The threshold is inclusive: exactly 100 damage qualifies.
            if (amount >= OVER_OVERKILL_THRESHOLD) {
                awardOverOverkill(player);
            }
        }
    }

    private static final ResourceLocation OVER_OVERKILL_ID =
            new ResourceLocation("minecraft", "adventure/overoverkill");
    private static final String OVER_OVERKILL_CRITERION = "overoverkill";
    private static final String MACE_DAMAGE_OBJECTIVE = "nrm_mace_dmg";

    private static void awardOverOverkill(ServerPlayer player) {
        Advancement advancement = player.m_20194_().m_129889_().m_136041_(OVER_OVERKILL_ID);
        // Missing when the advancement is not loaded; then nothing is awarded.
        if (advancement != null) {
            player.m_8960_().m_135988_(advancement, OVER_OVERKILL_CRITERION);
        }
    }

    /**
     * Writes the final smash damage to a dummy scoreboard objective, creating it if needed.
     */
    private static void updateMaceDamageScoreboard(ServerPlayer player, float finalDamage) {
        Scoreboard scoreboard = player.m_36329_();
        Objective objective = scoreboard.m_83477_(MACE_DAMAGE_OBJECTIVE);
        if (objective == null) {
            objective = scoreboard.m_83436_(
                    MACE_DAMAGE_OBJECTIVE,
                    ObjectiveCriteria.f_83588_,
                    Component.m_237113_("Mace Damage"),
                    ObjectiveCriteria.RenderType.INTEGER);
        }
        // Rounds to the nearest integer, so 51.5 is stored as 52.
        scoreboard.m_83471_(player.m_6302_(), objective).m_83402_(Math.round(finalDamage));
    }

    // Players marked here get extra ground-impact particles on their next landing.
    private static final java.util.Set<UUID> EXTRA_PARTICLES_ON_FALL = ConcurrentHashMap.newKeySet();

    public static void markExtraParticlesOnFall(ServerPlayer player) {
        EXTRA_PARTICLES_ON_FALL.add(player.m_20148_());
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerLand(LivingFallEvent event) {
        // The mark is removed only on a landing with a positive fall value; a zero-distance
        // landing keeps it for a later fall.
        if (!(event.getEntity() instanceof ServerPlayer player)
                || player.f_19789_ <= 0F
                || !EXTRA_PARTICLES_ON_FALL.remove(player.m_20148_())) {
            return;
        }
        BlockPos pos = player.m_20097_();
        BlockState state = player.m_9236_().m_8055_(pos);
        Vec3 center = pos.m_252807_().m_82520_(0, 0.5, 0);
        // 50 particles per block fallen, capped at 200.
        int particleCount = (int) Mth.m_14008_(50.0 * player.f_19789_, 0.0, 200.0);
        player.m_284548_().m_8767_(
                new net.minecraft.core.particles.BlockParticleOption(ParticleTypes.f_123794_, state),
                center.f_82479_, center.f_82480_, center.f_82481_,
                particleCount, 0.3, 0.3, 0.3, 0.15);
    }
}
