/*
 * Records each entity's movement from tick to tick so spear hit and charge checks can read a
 * speed. Living entities are sampled on their own tick, and non-living vehicles are sampled
 * through the riding player's tick. Player movement instead comes from client reports, which are
 * honoured for one tick. knownSpeed, knownMovement and kineticMotion pick whose movement counts by
 * walking riders, vehicles and controllers. Teleports and dimension changes drop samples so that
 * the jump is not read as speed.
 */
package com.dalnefen;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityTeleportEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Server-side recently simulated movement shared by hit and player-charge checks. */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class SpearKnownMovement {
    /** When set, server players use sampled movement instead of client-reported movement. */
    public static volatile boolean legacyPlayerSpeed = false;

    private static final double MAX_TICK_MOVEMENT = 8.0D;
    /**
     * Weak keys let entries vanish with their entities. A missing entry makes readers fall back to
     * the entity's m_20184_.
     */
    private static final Map<Entity, Sample> SAMPLES = new WeakHashMap<>();
    private static final Map<ServerPlayer, ClientMovement> CLIENT_MOVEMENT = new WeakHashMap<>();

    private static final class Sample {
        Vec3 position;
        Level level;
        long tick = Long.MIN_VALUE;
        Vec3 speed = Vec3.f_82478_;
    }

    private static final class ClientMovement {
        Vec3 movement = Vec3.f_82478_;
        long tick = Long.MIN_VALUE;
    }

    public static void recordClientMovement(ServerPlayer player, Vec3 movement) {
        ClientMovement sample = CLIENT_MOVEMENT.computeIfAbsent(player, ignored -> new ClientMovement());
        // Reported movement is only used within one tick of being recorded, so a stale packet
        // cannot create momentum after stopping or resyncing.
        sample.movement = movement.m_82556_() > 64.0D ? Vec3.f_82478_ : movement;
        sample.tick = player.m_9236_().m_46467_();
    }

    public static Vec3 clientMovement(ServerPlayer player) {
        ClientMovement sample = CLIENT_MOVEMENT.get(player);
        // Example: movement recorded at tick 100 is returned at ticks 100 and 101, but from tick
        // 102 the result is f_82478_. A player who was never recorded also gets f_82478_.
        if (sample == null || player.m_9236_().m_46467_() - sample.tick > 1L) return Vec3.f_82478_;
        return sample.movement;
    }

    /** Latest sampled per-tick displacement, or the entity's delta movement if it was never sampled. */
    public static Vec3 tickSample(Entity entity) {
        Sample sample = SAMPLES.get(entity);
        return sample == null ? entity.m_20184_() : sample.speed;
    }

    private SpearKnownMovement() {}

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().f_46443_) return;
        sample(entity);
    }

    /** Samples the non-living vehicles a player rides, since they get no living tick. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START || event.side.isClient()) return;
        Entity vehicle = event.player.m_20202_();
        // Walks the whole vehicle chain so every vehicle below the player is reached; living
        // vehicles are left to onLivingTick.
        while (vehicle != null) {
            if (!(vehicle instanceof LivingEntity)) sample(vehicle);
            vehicle = vehicle.m_20202_();
        }
    }

    @SubscribeEvent
    public static void onTeleport(EntityTeleportEvent event) {
        // Dropping the sample makes the next one start without a previous position, so the
        // teleport distance yields f_82478_ instead of a speed.
        if (!event.getEntity().m_9236_().f_46443_) SAMPLES.remove(event.getEntity());
    }

    @SubscribeEvent
    public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        SAMPLES.remove(event.getEntity());
    }

    private static void sample(Entity entity) {
        long tick = entity.m_9236_().m_46467_();
        Sample sample = SAMPLES.computeIfAbsent(entity, ignored -> new Sample());
        if (sample.tick == tick) return;
        Vec3 position = entity.m_20182_();
        // Speed is measured only against a sample from the same level exactly one tick earlier.
        // Samples at ticks 100 and 101 give the difference of the two positions, while a gap to
        // tick 103 or a level change gives f_82478_.
        if (sample.position != null && sample.level == entity.m_9236_() && tick - sample.tick == 1L) {
            Vec3 delta = position.m_82546_(sample.position);
            // Displacements whose m_82556_ exceeds 64 are replaced by f_82478_, the same limit
            // recordClientMovement applies.
            sample.speed = delta.m_82556_() > 64.0D ? Vec3.f_82478_ : delta;
        } else {
            sample.speed = Vec3.f_82478_;
        }
        sample.position = position;
        sample.level = entity.m_9236_();
        sample.tick = tick;
    }

    /** Movement of the entity, following a player who controls it or a vehicle the player doesn't control. */
    public static Vec3 knownSpeed(Entity entity) {
        // A server player defers to a vehicle that someone else controls and otherwise uses its
        // client-reported movement. When legacyPlayerSpeed is set, the player falls through to the
        // sampled path below instead.
        if (entity instanceof ServerPlayer player && !legacyPlayerSpeed) {
            Entity vehicle = player.m_20202_();
            if (vehicle != null && vehicle.m_6688_() != player) return knownSpeed(vehicle);
            return clientMovement(player);
        }
        // A live entity steered by some other player reports that player's speed. For that player,
        // the lookup resolves back to client movement because the player controls the vehicle.
        if (entity.m_6688_() instanceof Player player
                && entity.m_6084_() && player != entity) return knownSpeed(player);
        Sample sample = SAMPLES.get(entity);
        return sample == null ? entity.m_20184_() : sample.speed;
    }

    public static Vec3 knownMovement(Entity entity) {
        if (entity instanceof ServerPlayer player && !legacyPlayerSpeed) {
            Entity vehicle = player.m_20202_();
            if (vehicle != null && vehicle.m_6688_() != player) return knownMovement(vehicle);
            return clientMovement(player);
        }
        Entity vehicle = entity.m_20202_();
        // Unlike knownSpeed, a non-player follows the vehicle it rides rather than the player
        // steering it. It keeps recursing while each vehicle is controlled by someone other than
        // its rider.
        if (vehicle != null && vehicle.m_6688_() != entity) return knownMovement(vehicle);
        Sample sample = SAMPLES.get(entity);
        return sample == null ? entity.m_20184_() : sample.speed;
    }

    /** Per-second motion of the attacker, or of its root vehicle when a non-player rides. */
    public static Vec3 kineticMotion(Entity attacker) {
        Entity movingEntity = attacker;
        // Players are passed unchanged because knownSpeed already handles their vehicles; other
        // riders use their m_20201_ entity.
        if (!(attacker instanceof Player) && attacker.m_20159_()) {
            movingEntity = attacker.m_20201_();
        }
        // The factor 20 turns the per-tick samples into the per-second value.
        return knownSpeed(movingEntity).m_82490_(20.0D);
    }
}
