/*
 * Finds which entities a spear thrust reaches along the attacker's look direction, between a
 * minimum and maximum range that depend on whether the attacker is a player and on that player's
 * state. sweep traces blocks to shorten the reach and gathers candidates from a box around the
 * reach segment, filtered by canHitEntity and a caller predicate. It then accepts each candidate
 * by one of three geometric checks. Forward motion reported by SpearKnownMovement lengthens the
 * far end of the reach.
 */
package com.dalnefen.item;

import com.dalnefen.SpearKnownMovement;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Interaction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class SpearReach {
    public static final float MIN_RANGE = 2.0f;
    public static final float MAX_RANGE = 4.5f;
    public static final float MIN_CREATIVE_RANGE = 2.0f;
    public static final float MAX_CREATIVE_RANGE = 6.5f;
    public static final float HITBOX_MARGIN = 0.125f;

    public static final float MOB_FACTOR = 0.5f;

    private SpearReach() {
    }

    /**
     * A player with m_5833_ true gets 0, and other players get 2.0 either way since both player
     * constants are 2.0; non-players get 1.0.
     */
    public static float effectiveMinRange(LivingEntity attacker) {
        if (attacker instanceof Player player) {
            if (player.m_5833_()) return 0.0f;
            return player.m_7500_() ? MIN_CREATIVE_RANGE : MIN_RANGE;
        }
        return 1.0f;
    }

    /**
     * Non-players reach 2.25 regardless of any other state.
     */
    public static float effectiveMaxRange(LivingEntity attacker) {
        if (attacker instanceof Player player) {
            return player.m_7500_() ? MAX_CREATIVE_RANGE : MAX_RANGE;
        }
        return 2.25f;
    }

    public static boolean canHitEntity(LivingEntity attacker, Entity target) {
        // Order matters: an Interaction entity is accepted before the m_6087_ check, and the
        // m_7099_ check applies only when both sides are players.
        if (target.m_20147_() || !target.m_6084_()) return false;
        if (target instanceof Interaction) return true;
        if (!target.m_6087_()) return false;
        if (target instanceof Player targetPlayer && attacker instanceof Player attackerPlayer) {
            if (!attackerPlayer.m_7099_(targetPlayer)) return false;
        }
        return !attacker.m_20365_(target);
    }

    public static List<Entity> sweep(LivingEntity attacker, Predicate<Entity> extraFilter) {
        Level level = attacker.m_9236_();
        Vec3 look = Vec3.m_82498_(attacker.m_146909_(), attacker.m_6080_());
        Vec3 eye = attacker.m_146892_();
        Vec3 near = eye.m_82549_(look.m_82490_(effectiveMinRange(attacker)));
        double motionForward = SpearKnownMovement.knownMovement(attacker).m_82526_(look);
        // Only forward motion counts, so moving backward clamps to 0 instead of shortening reach;
        // with max range 4.5 and forward motion 0.8 the far point sits 5.3 along the look vector.
        double forwardExtension = Math.max(0.0, motionForward);

        Vec3 far = eye.m_82549_(look.m_82490_(effectiveMaxRange(attacker) + forwardExtension));
        BlockHitResult blockHit = level.m_45547_(new ClipContext(
                eye, far, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, attacker));
        // A block hit pulls the far end back to the hit point. If that point is nearer than the
        // minimum range (compared as squared distances), nothing can be hit, e.g. a wall at 1.5
        // with a 2.0 minimum.
        if (blockHit.m_6662_() != HitResult.Type.MISS) {
            far = blockHit.m_82450_();
            if (eye.m_82557_(far) < eye.m_82557_(near)) {
                return List.of();
            }
        }

        // This coarse box, from near to far and grown by 1.0, only narrows the candidates; the
        // exact tests follow per entity.
        AABB sweepBox = AABB.m_165882_(near, HITBOX_MARGIN, HITBOX_MARGIN, HITBOX_MARGIN)
                .m_82369_(far.m_82546_(near))
                .m_82400_(1.0);
        List<Entity> hits = new ArrayList<>();
        for (Entity candidate : level.m_6249_(attacker, sweepBox,
                entity -> canHitEntity(attacker, entity) && extraFilter.test(entity))) {
            // The first passing check wins. Only the third, using the box grown by HITBOX_MARGIN,
            // also traces blocks from its result point toward the box's m_82399_. It keeps the
            // candidate only if the unexpanded box still yields a result on that possibly
            // shortened segment.
            AABB targetBox = candidate.m_20191_();
            if (targetBox.m_82390_(near)) {
                hits.add(candidate);
                continue;
            }
            if (targetBox.m_82371_(near, far).isPresent()) {
                hits.add(candidate);
                continue;
            }

            Optional<Vec3> expandedHit = targetBox.m_82400_(HITBOX_MARGIN).m_82371_(near, far);
            if (expandedHit.isEmpty()) continue;

            Vec3 from = expandedHit.get();
            Vec3 to = targetBox.m_82399_();
            BlockHitResult blockCheck = level.m_45547_(new ClipContext(
                    from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, attacker));
            if (blockCheck.m_6662_() != HitResult.Type.MISS) {
                to = blockCheck.m_82450_();
            }
            if (candidate.m_20191_().m_82371_(from, to).isPresent()) {
                hits.add(candidate);
            }
        }

        return hits;
    }
}
