/*
 * Runs a spear jab on the server for a player and applies single stab hits for players or mobs.
 * performJab checks the attacker's state, the held spear, the Better Combat handoff and attack
 * readiness. It then passes every entity from SpearReach.sweep to stabAttack, resets the cooldown,
 * answers the client, and may add a lunge and sounds. stabAttack and mobStabAttack follow one
 * shape: damage, then knockback through a helper, then optional dismount, then follow-up effects
 * when anything happened. The knockback helpers and tryApplyLunge both touch the f_19864_ flag on
 * players.
 */
package com.dalnefen;

import com.dalnefen.item.SpearItem;
import com.dalnefen.item.SpearReach;
import com.dalnefen.network.ClientboundSpearJabResultPacket;
import com.dalnefen.network.ModNetworking;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.EnderDragonPart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.PacketDistributor;

/**
 * Server-side spear jab: hit detection, damage, knockback and lunge.
 */
public final class SpearCombatEvents {
    private SpearCombatEvents() {}

    /**
     * Server-authoritative jab: validate state, hit-test via the sweep, apply damage, lunge and
     * cooldown, then tell the initiating client whether the attempt was accepted.
     */
    public static void performJab(ServerPlayer attacker, int attemptId) {
        // Runs before every gate, so it happens even for attempts rejected below.
        SpearDebugTrace.logConfigOnce("SERVER");
        // Each rejection path below sends one negative result for this attemptId before returning,
        // and the accepted path sends one positive result, so the client hears back exactly once
        // per attempt.
        if (!attacker.m_6084_() || attacker.m_213877_()) {
            if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId, "performJab ABORT reason=attacker-not-alive isAlive=" + attacker.m_6084_() + " isRemoved=" + attacker.m_213877_());
            sendResult(attacker, attemptId, false);
            return;
        }
        if (attacker.m_5833_()) {
            if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId, "performJab ABORT reason=attacker-spectator");
            sendResult(attacker, attemptId, false);
            return;
        }
        // Only the main-hand stack is checked; this same stack is used later for the lunge and the
        // sounds.
        ItemStack held = attacker.m_21205_();
        if (!(held.m_41720_() instanceof SpearItem)) {
            if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId, "performJab ABORT reason=held-item-not-spear held=" + held);
            sendResult(attacker, attemptId, false);
            return;
        }
        // Better Combat handles the left click for this spear instead (see SpearCombatOwnership).
        if (SpearCombatOwnership.betterCombatOwnsLeftClick(attacker, held)) {
            if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId, "performJab ABORT reason=better-combat-owns-left-click");
            sendResult(attacker, attemptId, false);
            return;
        }
        // The gate reads readiness with argument 5.0 and requires a full 1.0; stabAttack reads it
        // again with 0.5 to scale damage, and both reads happen before the cooldown reset that
        // follows the hit loop.
        float readiness = attacker.m_36403_(5.0f);
        if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId,
                "performJab gate readiness(tol5)=" + readiness
                        + " readiness(tol0)=" + attacker.m_36403_(0.0f)
                        + " | serverSelectedSlot=" + attacker.m_150109_().f_35977_
                        + " held=" + held
                        + " attackDamageAttr=" + attacker.m_21133_(Attributes.f_22281_)
                        + " attackSpeedAttr=" + attacker.m_21133_(Attributes.f_22283_)
                        + " delayTicks=" + attacker.m_36333_()
                        + " gameTime=" + attacker.m_9236_().m_46467_()
                        + " onGround=" + attacker.m_20096_()
                        + " fallDistance=" + attacker.f_19789_
                        + " sprinting=" + attacker.m_20142_()
                        + " usingItem=" + attacker.m_6117_()
                        + " knownMovement=" + SpearKnownMovement.knownMovement(attacker));
        if (readiness < 1.0f) {
            if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId, "performJab ABORT reason=cooldown-gate readiness=" + readiness + " required=1.0");
            sendResult(attacker, attemptId, false);
            return;
        }
        // The raw attribute value goes to stabAttack, which applies the readiness scaling and
        // enchantment bonus itself.
        float attributeDamage = (float) attacker.m_21133_(Attributes.f_22281_);
        // The predicate accepts everything; attackability is filtered per target inside
        // stabAttack.
        List<Entity> hits = SpearReach.sweep(attacker, (Entity target) -> true);
        if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId,
                "performJab ACCEPTED attributeDamage=" + attributeDamage
                        + " targetsFound=" + hits.size() + " targets=" + hits);
        boolean didAnyHit = false;
        // The non-short-circuit |= makes stabAttack run for every swept entity even after one has
        // hit. Since knockback is requested, any target that passes the attackable check counts as
        // a hit, even if it took no damage.
        for (Entity hit : hits) {
            didAnyHit |= stabAttack(attacker, EquipmentSlot.MAINHAND, hit, attributeDamage, true, true, false, attemptId);
        }
        // The attack cooldown is reset whether or not anything was hit.
        attacker.m_36334_();

        // Acceptance is sent after the hits are applied but before the lunge, so a skipped lunge
        // does not change the client's answer.
        sendResult(attacker, attemptId, true);

        // Called whether or not anything was hit; it returns early when the spear has no lunge
        // level.
        SpearCombatEvents.tryApplyLunge(attacker, held, InteractionHand.MAIN_HAND, attemptId);
        // The hit sound passes null where the attack sound below passes the attacker, so the two
        // calls differ only in that argument and in their sound.
        if (didAnyHit) {
            attacker.m_9236_().m_6263_(null, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(),
                    SpearItem.hitSound(held), attacker.m_5720_(), 1.0f, 1.0f);
        }
        attacker.m_9236_().m_6263_(attacker, attacker.m_20185_(), attacker.m_20186_(), attacker.m_20189_(),
                SpearItem.attackSound(held), attacker.m_5720_(), 1.0f, 1.0f);
        attacker.m_6674_(InteractionHand.MAIN_HAND);
    }

    /**
     * Sends the result only to the attacking player, keyed by the client's attemptId.
     */
    private static void sendResult(ServerPlayer attacker, int attemptId, boolean accepted) {
        ModNetworking.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> attacker),
                new ClientboundSpearJabResultPacket(attemptId, accepted));
    }

    /**
     * Applies one spear stab from a player; returns whether the target was hurt, knocked back or
     * dismounted.
     */
    public static boolean stabAttack(ServerPlayer attacker, EquipmentSlot slot, Entity target,
                                     float damage, boolean doDamage, boolean doKnockback,
                                     boolean doDismount, int attemptId) {
        // Targets failing either check return false before any side effect, including the
        // temporary ignition.
        if (!target.m_6097_() || target.m_7313_(attacker)) {
            if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId, "stabAttack SKIP target=" + target + " reason=not-attackable");
            return false;
        }
        // The weapon is read from the given slot, so enchantments and durability follow that slot.
        ItemStack weaponItem = attacker.m_6844_(slot);
        DamageSource damageSource = SpearDamageSource.of(attacker);
        // Non-living targets use the undefined mob type for the enchantment bonus.
        float enchantmentBonus = EnchantmentHelper.m_44833_(weaponItem,
                target instanceof LivingEntity living ? living.m_6336_() : MobType.f_21640_);
        // Maps the attacker's m_7655_ hand to a slot, so active use only counts when it is the
        // same slot as the stab.
        EquipmentSlot activeSlot = attacker.m_7655_() == InteractionHand.MAIN_HAND
                ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
        // Damage is only scaled by attack strength when not actively using the item in this slot.
        boolean isActiveUse = attacker.m_6117_() && activeSlot == slot;
        float readiness = attacker.m_36403_(0.5f);
        // Outside active use, base damage is multiplied by 0.2 + 0.8·r² for readiness r. At r = 1
        // it stays whole, at r = 0.5 it becomes 0.4 of itself (8 becomes 3.2), and at r = 0 it is
        // 20%. The bonus is multiplied by r alone.
        if (!isActiveUse) {
            enchantmentBonus *= readiness;
            damage *= 0.2f + readiness * readiness * 0.8f;
        }

        // With doDamage false the total is zero and the hurt call is skipped, so only knockback or
        // dismount can make the stab count.
        float totalDamage = doDamage ? damage + enchantmentBonus : 0.0f;
        // Non-living targets record 0; the health values feed the damage statistic and particles
        // later.
        float healthBefore = target instanceof LivingEntity livingTargetHealth ? livingTargetHealth.m_21223_() : 0.0f;
        // Captured before the hit so the knockback helper can restore a player target's
        // server-side motion after sending it the new motion.
        Vec3 oldDeltaMovement = target.m_20184_();

        // This is the enchantment level logged as fireAspect. It is 0 when doDamage is false, so
        // no temporary ignition happens then.
        int igniteLength = doDamage ? EnchantmentHelper.m_44843_(Enchantments.f_44981_, weaponItem) : 0;
        boolean preIgnited = false;
        // A target not already burning is set alight for 1 before the hurt call, and that ignition
        // is undone below if the stab does no damage; a target already burning keeps its own fire.
        if (igniteLength > 0 && !target.m_6060_()) {
            preIgnited = true;
            target.m_20254_(1);
        }

        boolean didDamage = doDamage && target.m_6469_(damageSource, totalDamage);
        if (doKnockback) {
            // Strength is 0.4 plus 0.5 per level from m_44894_; level 2 gives 1.4.
            float knockback = 0.4f + EnchantmentHelper.m_44894_(attacker) * 0.5f;
            SpearCombatEvents.causeExtraKnockback(attacker, target, knockback, oldDeltaMovement);
        }

        Entity oldVehicle = target.m_20202_();
        boolean didDismount = false;
        // Dismount counts only if the vehicle actually changed after m_8127_, so a refused
        // dismount reports false.
        if (doDismount && target.m_20159_()) {
            target.m_8127_();
            didDismount = target.m_20202_() != oldVehicle;
        }
        float healthAfter = target instanceof LivingEntity livingTargetAfterHealth ? livingTargetAfterHealth.m_21223_() : 0.0f;
        if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId,
                "stabAttack target=" + target + " slot=" + slot
                        + " activeUse=" + isActiveUse
                        + " damageIn=" + damage
                        + " bonus=" + enchantmentBonus + " scale(0.5)=" + readiness
                        + " total=" + totalDamage
                        + " doDamage=" + doDamage + " doKnockback=" + doKnockback + " doDismount=" + doDismount
                        + " hurt=" + didDamage
                        + " dismounted=" + didDismount
                        + " healthBefore=" + healthBefore + " healthAfter=" + healthAfter
                        + " fireAspect=" + igniteLength);

        // The stab counts as landed when it hurt, when knockback was requested, or when the target
        // was dismounted.
        if (!didDamage && !doKnockback && !didDismount) {
            if (preIgnited) { // undo the temporary ignition
                target.m_20095_();
            }
            return false;
        } else {
            // On a damaging hit the target burns for four times the level, e.g. level 2 gives 8.
            if (didDamage) {
                if (igniteLength > 0) {
                    target.m_20254_(igniteLength * 4);
                }
            } else if (preIgnited) {
                target.m_20095_();
            }

            // Only reached when an enchantment bonus remains after readiness scaling.
            if (enchantmentBonus > 0.0f) {
                attacker.m_5700_(target);
            }

            attacker.m_21335_(target);
            // For an ender dragon part, the item and enchantment effects go to its f_31010_
            // entity, while stats and particles below still use the part itself when it is living.
            Entity attackedEntity = target instanceof EnderDragonPart enderDragonPart ? enderDragonPart.f_31010_ : target;
            if (attackedEntity instanceof LivingEntity livingAttacked) {
                weaponItem.m_41640_(livingAttacked, attacker);
                if (didDamage) {
                    EnchantmentHelper.m_44823_(livingAttacked, attacker);
                    EnchantmentHelper.m_44896_(attacker, livingAttacked);
                }

                // If the weapon stack reports empty after m_41640_, Forge's destroy-item event
                // fires for the hand matching the slot, and that hand is set to
                // ItemStack.f_41583_.
                if (weaponItem.m_41619_()) {
                    InteractionHand hand = slot == EquipmentSlot.OFFHAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
                    ForgeEventFactory.onPlayerDestroyItem(attacker, weaponItem, hand);
                    attacker.m_21008_(hand, ItemStack.f_41583_);
                }
            }

            if (target instanceof LivingEntity targetLivingEntity) {
                // Measured from the health captured before the hurt call. For example, 7.0 lost
                // adds 70 to the statistic and, being over 2.0, spawns (int)(7.0 × 0.5) = 3
                // particles.
                float shownDamageTaken = healthBefore - targetLivingEntity.m_21223_();
                attacker.m_36222_(Stats.f_12928_, Math.round(shownDamageTaken * 10.0f));
                if (shownDamageTaken > 2.0f) {
                    int particleCount = (int) (shownDamageTaken * 0.5);
                    attacker.m_284548_().m_8767_(
                            ParticleTypes.f_123798_, target.m_20185_(), target.m_20227_(0.5), target.m_20189_(),
                            particleCount, 0.1, 0.0, 0.1, 0.2);
                }
            }

            attacker.m_36399_(0.1f);
            return true;
        }
    }

    /**
     * Mob variant of {@link #stabAttack}: no attack-strength scaling, fire aspect, stats,
     * particles or item breaking.
     */
    public static boolean mobStabAttack(net.minecraft.world.entity.LivingEntity attacker, EquipmentSlot slot,
                                        Entity target, float damage, boolean doDamage, boolean doKnockback, boolean doDismount, int attemptId) {
        if (!target.m_6097_() || target.m_7313_(attacker)) {
            if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId, "mobStabAttack SKIP target=" + target + " reason=not-attackable");
            return false;
        }
        ItemStack weaponItem = attacker.m_6844_(slot);
        DamageSource damageSource = SpearDamageSource.of(attacker);
        float enchantmentBonus = EnchantmentHelper.m_44833_(weaponItem,
                target instanceof LivingEntity livingTarget ? livingTarget.m_6336_() : MobType.f_21640_);
        // Damage is used as passed, with the full enchantment bonus added, because there is no
        // readiness scaling here.
        float totalDamage = doDamage ? damage + enchantmentBonus : 0.0f;
        Vec3 oldDeltaMovement = target.m_20184_();

        boolean didDamage = doDamage && target.m_6469_(damageSource, totalDamage);
        if (doKnockback) {
            float knockback = 0.4f + EnchantmentHelper.m_44894_(attacker) * 0.5f;
            // Uses the generic helper, which leaves the attacker's own motion untouched.
            SpearCombatEvents.causeExtraKnockbackGeneric(attacker, target, knockback, oldDeltaMovement);
        }

        Entity oldVehicle = target.m_20202_();
        boolean didDismount = false;
        if (doDismount && target.m_20159_()) {
            target.m_8127_();
            didDismount = target.m_20202_() != oldVehicle;
        }
        if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId,
                "mobStabAttack attacker=" + attacker + " target=" + target + " slot=" + slot
                        + " damageIn=" + damage + " bonus=" + enchantmentBonus + " total=" + totalDamage
                        + " doDamage=" + doDamage + " doKnockback=" + doKnockback + " doDismount=" + doDismount
                        + " hurt=" + didDamage + " dismounted=" + didDismount);

        if (!didDamage && !doKnockback && !didDismount) {
            return false;
        } else {
            Entity attackedEntity = target instanceof EnderDragonPart enderDragonPart ? enderDragonPart.f_31010_ : target;
            if (attackedEntity instanceof LivingEntity targetLivingEntity) {
                // Calls the item's m_7579_ directly with the stack, where the player path calls
                // m_41640_ on the stack.
                weaponItem.m_41720_().m_7579_(weaponItem, targetLivingEntity, attacker);
                if (didDamage) {
                    EnchantmentHelper.m_44823_(targetLivingEntity, attacker);
                    EnchantmentHelper.m_44896_(attacker, targetLivingEntity);
                }
            }
            // Runs after the item and enchantment effects, whereas the player path calls it before
            // them.
            attacker.m_21335_(target);
            return true;
        }
    }

    /**
     * Pushes the target along the attacker's yaw, converted from degrees to radians. Living
     * targets get m_147240_ with sin and −cos of the yaw; others get a push of (−sin·s, 0.1,
     * cos·s), so yaw 0 with strength 1.4 gives (0, 0.1, 1.4). A non-positive strength skips the
     * push but not the player sync.
     */
    private static void causeExtraKnockbackGeneric(LivingEntity attacker, Entity target, float strength, Vec3 oldDeltaMovement) {
        if (strength > 0.0f) {
            float yawRadians = attacker.m_146908_() * ((float) Math.PI / 180f);
            if (target instanceof LivingEntity livingTarget) {
                livingTarget.m_147240_(strength, Mth.m_14031_(yawRadians), -Mth.m_14089_(yawRadians));
            } else {
                target.m_5997_(-Mth.m_14031_(yawRadians) * strength, 0.1, Mth.m_14089_(yawRadians) * strength);
            }
        }

        // For a player target with f_19864_ set, the new motion is sent straight to that player's
        // connection, the flag is cleared, and the server copy of its motion goes back to the
        // value captured before the hit.
        if (target instanceof ServerPlayer serverPlayerTarget) {
            if (serverPlayerTarget.f_19864_) {
                serverPlayerTarget.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(serverPlayerTarget));
                serverPlayerTarget.f_19864_ = false;
                serverPlayerTarget.m_20256_(oldDeltaMovement);
            }
        }
    }

    /**
     * Same push and player sync as causeExtraKnockbackGeneric, plus a change to the attacking
     * player's own motion when strength is positive.
     */
    private static void causeExtraKnockback(ServerPlayer player, Entity target, float strength, Vec3 oldDeltaMovement) {
        if (strength > 0.0f) {
            float yawRadians = player.m_146908_() * ((float) Math.PI / 180f);
            if (target instanceof LivingEntity livingTarget) {
                livingTarget.m_147240_(strength, Mth.m_14031_(yawRadians), -Mth.m_14089_(yawRadians));
            } else {
                target.m_5997_(-Mth.m_14031_(yawRadians) * strength, 0.1, Mth.m_14089_(yawRadians) * strength);
            }

            // Applies factors 0.6, 1.0, 0.6 to the attacker's motion, leaving the vertical factor
            // at 1.0, then calls m_6858_(false).
            player.m_20256_(player.m_20184_().m_82542_(0.6, 1.0, 0.6));
            player.m_6858_(false);
        }

        if (target instanceof ServerPlayer serverPlayerTarget) {
            if (serverPlayerTarget.f_19864_) {
                serverPlayerTarget.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(serverPlayerTarget));
                serverPlayerTarget.f_19864_ = false;
                serverPlayerTarget.m_20256_(oldDeltaMovement);
            }
        }
    }

    static void tryApplyLunge(ServerPlayer player, ItemStack held, InteractionHand hand, int attemptId) {
        // The lunge needs the mod's LUNGE enchantment; level 0 returns silently, before any trace
        // log.
        int level = EnchantmentHelper.m_44843_(ModEnchantments.LUNGE.get(), held);
        if (level <= 0) {
            return;
        }
        // Proceeds when the food level is above 6 or the f_35936_ ability flag is set; at exactly
        // 6 the lunge is skipped.
        if (!(player.m_36324_().m_38702_() > 6 || player.m_150110_().f_35936_)) {
            if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId, "tryApplyLunge SKIP reason=insufficient-food foodLevel=" + player.m_36324_().m_38702_());
            return;
        }
        // Skipped in any of the three states the trace labels as passenger, fall flying and in
        // water.
        if (!(player.m_20159_() || player.m_21255_() || player.m_20069_())) {
            EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
            // Costs the stack 1 through m_41622_, with a callback that uses the slot matching the
            // hand.
            held.m_41622_(1, player, (entity) -> {
                entity.m_21166_(slot);
            });
            // Costs 4 per level through m_36399_, e.g. 8 at level 2.
            player.m_36399_(4 * level);
            Vec3 look = player.m_20154_();
            // Only the horizontal part of the look vector is used, and it is not brought back to
            // unit length. With factor 0.458 × level (0.916 at level 2), a steeper up or down look
            // gives a weaker lunge.
            Vec3 lunge = new Vec3(look.f_82479_, 0.0, look.f_82481_).m_82490_(0.458 * level);
            player.m_20256_(player.m_20184_().m_82549_(lunge));
            // Sets f_19864_ after changing the player's motion; this is the same flag the
            // knockback helpers check on player targets.
            player.f_19864_ = true;
            SoundEvent[] lungeSounds = new SoundEvent[]{ModSounds.SPEAR_LUNGE_1.get(), ModSounds.SPEAR_LUNGE_2.get(), ModSounds.SPEAR_LUNGE_3.get()};
            // Levels 1 to 3 pick the matching sound; any higher level uses the third.
            SoundEvent sound = lungeSounds[Math.min(level, lungeSounds.length) - 1];
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    sound, player.m_5720_(), 1.0f, 1.0f);
            if (SpearDebugTrace.isEnabled()) SpearDebugTrace.log(attemptId, "tryApplyLunge PROC level=" + level + " impulse=" + lunge + " sound=" + sound.m_11660_().m_135815_());
        } else if (SpearDebugTrace.isEnabled()) {
            SpearDebugTrace.log(attemptId, "tryApplyLunge SKIP reason=state isPassenger=" + player.m_20159_()
                    + " isFallFlying=" + player.m_21255_() + " isInWater=" + player.m_20069_());
        }

    }
}
