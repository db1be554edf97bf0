package com.dalnefen;

import com.dalnefen.item.SpearChargeProfile;
import com.dalnefen.item.SpearItem;
import com.dalnefen.item.SpearReach;
import com.dalnefen.network.ClientboundSpearKineticHitPacket;
import com.dalnefen.network.ModNetworking;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

/**
 * Server-side charge-attack tick for the {@link com.dalnefen.item.SpearItem}: damages
 * entities touched during a charged lunge for both players and mobs.
 */
public final class SpearChargeCombat {
    private SpearChargeCombat() {
    }

    /**
     * Runs one server tick of the charge attack for an entity currently holding a charged stab.
     * Damages entities touched during the charge (skipping recently hit ones).
     */
    public static void tick(
        LivingEntity attacker,
        ItemStack stack,
        SpearItem item,
        int remainingUseDuration,
        EquipmentSlot slot
    ) {
        SpearChargeProfile profile = item.chargeProfile;
        // Example: total 100, remaining 85 gives elapsed 15. With delayTicks 10, sinceDelay is 5.
        int elapsed = stack.m_41779_() - remainingUseDuration;
        if (elapsed < profile.delayTicks) {
            return;
        }
        int sinceDelay = elapsed - profile.delayTicks;
        // Past the effect window nothing happens for the rest of the use.
        if (SpearHoldPolicy.effectsExpired(profile, sinceDelay)) {
            return;
        }

        // kinetic speed = speed along the look direction (see SpearKnownMovement)
        Vec3 look = attacker.m_20154_();
        // Dot product with the look vector, so moving backward gives a negative speed.
        double speed = look.m_82526_(SpearKnownMovement.kineticMotion(attacker));
        // mobs use a reduced factor for the charge thresholds
        double mobFactor = attacker instanceof Player ? 1.0 : 0.2;
        double baseDamage = attacker.m_21172_(Attributes.f_22281_);
        // The attacker must implement SpearKineticState, or this cast throws ClassCastException.
        SpearKineticState state = (SpearKineticState) attacker;
        boolean hitAny = false;
        // Every swept entity is accepted here; filtering happens in shouldSkip.
        for (Entity hit : SpearReach.sweep(attacker, e -> true)) {
            // unwrap dragon parts to the ender dragon itself
            Entity target = hit instanceof EnderDragonPart part ? part.f_31010_ : hit;
            if (SpearPackSafety.shouldSkip(attacker, target, attacker.m_9236_().m_46469_().m_46207_(MCBGameRules.SPEAR_PACK_SAFETY))) {
                continue;
            }
            // only the part of the attacker's speed exceeding the target's counts
            double targetSpeed = look.m_82526_(SpearKnownMovement.kineticMotion(target));
            // Example: attacker 8 and target 5 along the look give 3. A faster target gives 0.
            double relativeSpeed = Math.max(0.0, speed - targetSpeed);
            // The damage and impact windows are separate, so a target can take damage while its
            // knockback is suppressed.
            boolean recentDamage = state.nrm$wasRecentlyStabbed(target, SpearChargeProfile.CONTACT_COOLDOWN_TICKS); // 0.5s
            // no knockback or dismount for a target that was recently impacted
            boolean recentImpact = state.nrm$wasRecentlyImpacted(target, SpearChargeProfile.CONTACT_COOLDOWN_TICKS);
            boolean dismount = !recentImpact && profile.testDismount(sinceDelay, speed, relativeSpeed, mobFactor);
            boolean knockback = !recentImpact && profile.testKnockback(sinceDelay, speed, relativeSpeed, mobFactor);
            boolean damage = !recentDamage && profile.testDamage(sinceDelay, speed, relativeSpeed, mobFactor);
            // An id is drawn even when tracing is off.
            int attemptId = SpearDebugTrace.newAttemptId();
            if (SpearDebugTrace.isEnabled()) {
                SpearDebugTrace.log(attemptId, "charge CONTACT target=" + target
                    + " elapsed=" + elapsed + " sinceDelay=" + sinceDelay
                    + " speed=" + speed
                    + " tickSampleSpeed=" + look.m_82526_(SpearKnownMovement.tickSample(attacker).m_82490_(20.0))
                    + " targetSpeed=" + targetSpeed + " relativeSpeed=" + relativeSpeed
                    + " dismount=" + dismount + " knockback=" + knockback
                    + " damage=" + damage + " slot=" + slot
                    + " vehicle=" + attacker.m_20202_()
                    + " gameTime=" + attacker.m_9236_().m_46467_());
            }
            // A contact with no effect leaves the hit memories untouched.
            if (!dismount && !knockback && !damage) {
                continue;
            }
            // remember the hit so the same target isn't hit again within the window
            if (damage) {
                state.nrm$rememberStabbedEntity(target);
            }
            if (knockback || dismount) {
                state.nrm$rememberKineticImpact(target);
            }
            // charge damage = base attack damage + floor(relativeSpeed * multiplier)
            float amount = (float) baseDamage + Mth.m_14107_(relativeSpeed * profile.damageMultiplier);
            boolean result = attacker instanceof ServerPlayer player
                ? SpearCombatEvents.stabAttack(player, slot, target, amount, damage, knockback, dismount, attemptId)
                : SpearCombatEvents.mobStabAttack(attacker, slot, target, amount, damage, knockback, dismount, attemptId);
            if (SpearDebugTrace.isEnabled()) {
                SpearDebugTrace.log(attemptId, "charge STAB result=" + result
                    + " kineticAmount=" + amount
                    + " (base=" + baseDamage + " + floor(" + relativeSpeed + " * " + profile.damageMultiplier + "))");
            }
            // One successful hit is enough to send the packet, sent once per tick.
            hitAny |= result;
        }
        if (hitAny) {
            // Sent to the attacker and everyone tracking it.
            ModNetworking.CHANNEL.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> attacker),
                new ClientboundSpearKineticHitPacket(attacker.m_19879_()));
            // stabbedEntities counts all stabbed living entities, not only players
            if (attacker instanceof ServerPlayer player) {
                int stabbed = state.nrm$stabbedEntities(e -> e instanceof LivingEntity);
                ModCriteriaTriggers.SPEAR_MOBS.trigger(player, stabbed);
                if (SpearDebugTrace.isEnabled()) {
                    SpearDebugTrace.log("charge SPEAR_MOBS trigger stabbedLiving=" + stabbed);
                }
            }
        }
    }
}
