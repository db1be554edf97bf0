package com.dalnefen;

import com.dalnefen.entity.projectile.WindChargeEntity;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Keeps information about the explosion or mace smash that last launched a player.
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PlayerImpulseContext {
    /**
     * Ticks during which fall damage stays reduced after an impulse, unless the player falls
     * more than 3 blocks below the impact height.
     */
    private static final int GRACE_TICKS = 40;

    /**
     * Per-player state; falling only marks that the current fall has begun, so the criterion below
     * fires once per fall.
     */
    private static final class Context {
        Vec3 impactPos;
        boolean ignoreFallDamage;
        int graceTime;
        Entity explosionCause;

        boolean falling;
    }

    /**
     * Weak keys drop a context once its player object is unreferenced. Read-only paths use get,
     * never computeIfAbsent, so they create no entries.
     */
    private static final Map<ServerPlayer, Context> CONTEXTS = new WeakHashMap<>();

    private PlayerImpulseContext() {
    }

    private static Context get(ServerPlayer player) {
        return CONTEXTS.computeIfAbsent(player, key -> new Context());
    }

    /**
     * Any explosion overwrites the impact position and cause. Only a wind charge turns fall
     * reduction on; any other cause turns it off and zeroes the grace.
     */
    public static void onExplosionHit(ServerPlayer player, Entity cause) {
        Context c = get(player);
        c.impactPos = player.m_20182_();
        c.explosionCause = cause;
        setIgnoreFallDamage(c, cause instanceof WindChargeEntity);
    }

    /**
     * A smash always turns fall reduction on with a full grace. It leaves explosionCause as it
     * was, so a smash after a wind charge still reports that charge.
     */
    public static void onMaceSmash(ServerPlayer player) {
        Context c = get(player);
        // retain the impact pos if it's lower than current pos. Happens
        // when player got into mid-air via explosion and perform mace
        // smash while still in mid-air.
        boolean keep = c.ignoreFallDamage && c.impactPos != null && c.impactPos.f_82480_ <= player.m_20186_();
        c.impactPos = keep ? c.impactPos : player.m_20182_();
        setIgnoreFallDamage(c, true);
    }

    /**
     * Grace only runs while reduction is on; turning it off zeroes the grace.
     */
    private static void setIgnoreFallDamage(Context c, boolean ignore) {
        c.ignoreFallDamage = ignore;
        c.graceTime = ignore ? GRACE_TICKS : 0;
    }

    /**
     * falling is left alone; the tick handler owns it.
     */
    private static void reset(Context c) {
        c.graceTime = 0;
        c.explosionCause = null;
        c.impactPos = null;
        c.ignoreFallDamage = false;
    }

    /**
     * Null unless the last recorded cause was a wind charge.
     */
    public static Vec3 windChargeImpactPos(ServerPlayer player) {
        Context c = CONTEXTS.get(player);
        return c != null && c.impactPos != null && c.explosionCause instanceof WindChargeEntity ? c.impactPos : null;
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) {
            return;
        }
        Context c = CONTEXTS.get(player);
        if (c == null) {
            return;
        }
        // Counts down once per tick and stops at zero.
        if (c.graceTime > 0) {
            c.graceTime--;
        }
        // Acts only on the change from not falling to f_19789_ above zero. The flag clears once it
        // is back at or below zero.
        if (player.f_19789_ > 0.0f && !c.falling) {
            c.falling = true;
            Vec3 impact = windChargeImpactPos(player);
            // Only when the impact point is at or below the player's current height.
            if (impact != null && impact.f_82480_ <= player.m_20186_()) {
                ModCriteriaTriggers.FALL_AFTER_EXPLOSION.m_186165_(player, impact);
            }
        } else if (player.f_19789_ <= 0.0f) {
            c.falling = false;
        }
    }

    /**
     * HIGH priority so the rewritten distance is what normal-priority handlers see.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || player.m_150110_().f_35936_)
            return;

        Context c = CONTEXTS.get(player);
        if (c == null || c.impactPos == null || !c.ignoreFallDamage) {
            return;
        }

        // Only count the distance fallen below the impact height.
        double counted = Math.min(event.getDistance(), c.impactPos.f_82480_ - player.m_20186_());
        // Landing at or above the impact height cancels all damage and ends the reduction.
        if (counted <= 0.0) {
            reset(c);
            // in case if the distance is 0,
            // we should prevent receiving fall damage safely
            event.setDistance(0.0f);
            event.setDamageMultiplier(0.0f);
            return;
        }
        event.setDistance((float)counted);

        // The reduction carries over to later landings only while grace remains and the counted
        // drop is at most 3.
        if (c.graceTime == 0 || counted > 3.0) {
            reset(c);
        }
    }

}
