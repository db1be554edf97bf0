package com.dalnefen.entity.projectile;

import com.dalnefen.ModCriteriaTriggers;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles wind-charge aftermath: the wind-charge advancements and short-window fall-damage
 * protection after being launched by a burst.
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class WindChargeEvents {
    /** Window after a burst during which the launched entity's falls are protected, in ticks. */
    private static final int PROTECTION_TICKS = 20 * 20;

    /** Recent burst: where the knock came from, and until when its fall protection holds. */
    private record Launch(Vec3 burstPos, long expiresAtTick) {
        /**
         * Falls are forgiven above this height. Below it, fall distance still counts.
         */
        double referenceY() {
            return burstPos.y();
        }
    }

    /**
     * Keyed by entity UUID. An entry is removed only when its window has expired at a tick, or
     * when the entity lands.
     */
    private static final Map<UUID, Launch> ACTIVE_LAUNCHES = new ConcurrentHashMap<>();
    /** Players already granted fall_after_explosion within the current launch window (reset on landing/window end). */
    private static final Set<UUID> ADVANCEMENT_FIRED = ConcurrentHashMap.newKeySet();

    /** Registers a burst on this entity for the protection + advancement window. */
    public static void recordLaunch(LivingEntity entity, Vec3 burstPos) {
        // This is 20 s at the standard 20 ticks per second. For example, a burst at game time 1000
        // protects until 1400.
        long expiresAt = entity.m_9236_().m_46467_() + PROTECTION_TICKS;
        // A repeat burst before landing refreshes the expiry but keeps whichever burst point is
        // lower. Chaining bursts upward therefore never raises the height that falls are measured
        // from.
        ACTIVE_LAUNCHES.merge(entity.m_20148_(), new Launch(burstPos, expiresAt),
                (existing, fresh) -> new Launch(
                        existing.referenceY() <= fresh.referenceY() ? existing.burstPos() : fresh.burstPos(),
                        expiresAt));
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;

        UUID id = entity.m_20148_();
        Launch launch = ACTIVE_LAUNCHES.get(id);
        if (launch == null) return;

        // The check is strictly after the expiry, so the launch still applies on the expiry tick
        // itself. Both collections are cleared so a later launch starts fresh.
        if (entity.m_9236_().m_46467_() > launch.expiresAtTick()) {
            ACTIVE_LAUNCHES.remove(id);
            ADVANCEMENT_FIRED.remove(id);
            return;
        }

        // While above the burst point and still rising, keep the fall distance cleared.
        if (entity.m_20186_() > launch.referenceY() && entity.m_20184_().f_82480_ >= 0.0) {
            entity.m_183634_();
        }

        // Grant fall_after_explosion once the entity is actually falling (descending after the burst).
        if (entity instanceof ServerPlayer player && entity.m_20184_().f_82480_ < 0.0
                && ADVANCEMENT_FIRED.add(id)) {
            // add() is last in the condition, so only a descending player is marked. Its false
            // result for an id already marked limits the trigger to once per window.
            ModCriteriaTriggers.FALL_AFTER_EXPLOSION.m_186165_(player, launch.burstPos());
        }
    }

    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;

        // Landing always ends the launch, even an expired one, so one burst shields only one fall.
        Launch launch = ACTIVE_LAUNCHES.remove(entity.m_20148_());
        ADVANCEMENT_FIRED.remove(entity.m_20148_());
        if (launch == null || entity.m_9236_().m_46467_() > launch.expiresAtTick()) return;

        // Only the distance fallen below the burst height counts.
        double belowBurst = Math.max(0.0, launch.referenceY() - entity.m_20186_());
        // With a burst at y 64 and a landing at y 60, the fall is capped at 4. A landing at or
        // above 64 gives 0. A shorter reported fall is kept as it is.
        event.setDistance((float) Math.min(event.getDistance(), belowBurst));
    }

    /** Attacking a charge deflects it toward where the attacker looks and makes the attacker its owner. */
    @SubscribeEvent
    public static void onAttackWindCharge(AttackEntityEvent event) {
        if (!(event.getTarget() instanceof AbstractWindChargeEntity windCharge) || windCharge.m_9236_().f_46443_) return;

        Player player = event.getEntity();
        windCharge.m_20256_(player.m_20154_().m_82541_());
        windCharge.f_19812_ = true;
        windCharge.m_5602_(player);

        Level level = player.m_9236_();
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12315_, player.m_5720_(), 1.0f, 1.0f);
        player.m_36334_();
        // Cancelling stops the hit from going through as a normal attack on the charge.
        event.setCanceled(true);
    }
}
