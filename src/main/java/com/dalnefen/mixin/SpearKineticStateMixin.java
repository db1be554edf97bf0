/*
 * Keeps per-entity state for a spear's kinetic use: two maps from entity to the game time of its
 * last stab and its last impact, plus a timestamp that gates hit feedback. The maps exist only
 * between nrm$beginKineticSession and nrm$endKineticSession. Outside a session every query returns
 * false or zero, and every remember call does nothing. Cooldown queries compare a stored game time
 * with the current one, and a server-side stopUsingItem ends the session.
 */
package com.dalnefen.mixin;

import com.dalnefen.SpearDebugTrace;
import com.dalnefen.SpearKineticState;
import com.dalnefen.item.SpearItem;

import it.unimi.dsi.fastutil.objects.Object2LongMap;
import it.unimi.dsi.fastutil.objects.Object2LongOpenHashMap;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class SpearKineticStateMixin implements SpearKineticState {
    @Unique private Object2LongMap<Entity> nrm$recentKineticEnemies;
    @Unique private Object2LongMap<Entity> nrm$recentKineticImpacts;
    /**
     * Starts at Integer.MIN_VALUE so the first hit passes the 10-tick gate, and the feedback-age
     * getter reports 0 until feedback has played.
     */
    @Unique private long nrm$lastKineticHitFeedbackTime = Integer.MIN_VALUE;

    /**
     * All per-kinetic-use state ends with the use (server side only).
     */
    @Inject(method = "stopUsingItem", at = @At("HEAD"))
    private void nrm$clearKineticSession(CallbackInfo ci) {
        LivingEntity self = (LivingEntity)(Object)this;
        // The session is ended only when f_46443_ is false, matching the server-side-only rule
        // above.
        if (!self.m_9236_().f_46443_) nrm$endKineticSession();
    }

    @Override
    public void nrm$beginKineticSession() {
        // Each call creates new maps, so beginning a session discards any earlier entries.
        nrm$recentKineticEnemies = new Object2LongOpenHashMap<>();
        nrm$recentKineticImpacts = new Object2LongOpenHashMap<>();
    }

    @Override
    public void nrm$endKineticSession() {
        nrm$recentKineticEnemies = null;
        nrm$recentKineticImpacts = null;
    }

    @Override
    public boolean nrm$wasRecentlyStabbed(Entity entity, int contactCooldownTicks) {
        if (nrm$recentKineticEnemies == null || !nrm$recentKineticEnemies.containsKey(entity)) return false;
        LivingEntity self = (LivingEntity)(Object)this;
        // Example: with a stab recorded at tick 100 and a cooldown of 10, the entity is still
        // recent at tick 109 (9 < 10) and clear at tick 110.
        return self.m_9236_().m_46467_() - nrm$recentKineticEnemies.getLong(entity) < contactCooldownTicks;
    }

    @Override
    public void nrm$rememberStabbedEntity(Entity entity) {
        if (nrm$recentKineticEnemies != null) {
            LivingEntity self = (LivingEntity)(Object)this;
            // A repeat stab overwrites the stored time and restarts that entity's cooldown.
            nrm$recentKineticEnemies.put(entity, self.m_9236_().m_46467_());
        }
    }

    // Same contact cooldown check as the stab set above, but kept in its own map
    // so impacts and stabs are tracked independently.
    @Override
    public boolean nrm$wasRecentlyImpacted(Entity entity, int contactCooldownTicks) {
        if (nrm$recentKineticImpacts == null || !nrm$recentKineticImpacts.containsKey(entity)) return false;
        LivingEntity self = (LivingEntity)(Object)this;
        return self.m_9236_().m_46467_() - nrm$recentKineticImpacts.getLong(entity) < contactCooldownTicks;
    }

    @Override
    public void nrm$rememberKineticImpact(Entity entity) {
        if (nrm$recentKineticImpacts != null) {
            LivingEntity self = (LivingEntity)(Object) this;
            nrm$recentKineticImpacts.put(entity, self.m_9236_().m_46467_());
        }
    }

    @Override
    public int nrm$stabbedEntities(Predicate<Entity> filter) {
        // Counts every entity stabbed in this session whatever its cooldown, since entries stay
        // until the session ends.
        return nrm$recentKineticEnemies == null ? 0
                : (int) nrm$recentKineticEnemies.keySet().stream().filter(filter).count();
    }

    @Override
    public void nrm$onKineticHit() {
        LivingEntity self = (LivingEntity)(Object)this;
        long gameTime = self.m_9236_().m_46467_();
        // Feedback plays at most once every 10 ticks. The gate lives on the
        // using entity and is not cleared by the session wipe.
        if (gameTime - nrm$lastKineticHitFeedbackTime <= 10L) return;
        // Example: feedback at tick 100 blocks ticks up to 110 (10 <= 10) and passes at 111. The
        // timestamp is set before the spear check below, so a hit while using another item still
        // starts the window.
        nrm$lastKineticHitFeedbackTime = gameTime;

        ItemStack useItem = self.m_21211_();
        if (!(useItem.m_41720_() instanceof SpearItem)) return;

        // Hit sound at the user's position.
        self.m_9236_().m_7785_(self.m_20185_(), self.m_20186_(), self.m_20189_(),
                SpearItem.hitSound(useItem), self.m_5720_(), 1f, 1f, false);
        if (SpearDebugTrace.isEnabled()) {
            SpearDebugTrace.log("kinetic hit feedback entity=" + self +
                    " gameTime=" + gameTime);
        }
    }

    @Override
    public float nrm$getTicksSinceLastKineticHitFeedback(float partialTicks) {
        if (nrm$lastKineticHitFeedbackTime < 0L) return 0f;
        LivingEntity self = (LivingEntity)(Object)this;
        // Example: feedback at tick 200, current tick 203 and a partial tick of 0.5 give 3.5.
        return self.m_9236_().m_46467_() - nrm$lastKineticHitFeedbackTime + partialTicks;
    }
}
