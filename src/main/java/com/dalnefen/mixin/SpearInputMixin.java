package com.dalnefen.mixin;

import com.dalnefen.SpearCombatOwnership;
import com.dalnefen.SpearDebugTrace;
import com.dalnefen.client.SpearClientAttempts;
import com.dalnefen.item.SpearItem;
import com.dalnefen.network.ModNetworking;
import com.dalnefen.network.ServerboundSpearJabPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.HitResult;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Forks the client's left-click handler so that spears send a
 * {@link ServerboundSpearJabPacket} instead of taking the vanilla block-breaking and
 * entity-attack path. Non-spear items are untouched, and spectators fall through
 * to vanilla.
 */
@Mixin(Minecraft.class)
public abstract class SpearInputMixin {

    @Inject(method = "startAttack", at = @At("HEAD"), cancellable = true)
    private void nrm$interceptSpearAttack(CallbackInfoReturnable<Boolean> cir) {
        // Runs before every early return, so the config line is logged even when no spear is held.
        SpearDebugTrace.logConfigOnce("CLIENT");
        Minecraft mc = (Minecraft)(Object) this;
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        ItemStack held = player.m_21205_();
        // Returning without setting a value lets vanilla startAttack run unchanged.
        if (!(held.m_41720_() instanceof SpearItem) || player.m_5833_()) return;

        // Leave the click to Better Combat when it owns it.
        if (SpearCombatOwnership.betterCombatOwnsLeftClick(player, held)) {
            if (SpearDebugTrace.isEnabled()) {
                SpearDebugTrace.log(-1, "SpearInputMixin startAttack left to Better Combat held=" + held);
            }
            // No return value is set, so vanilla startAttack still runs for Better Combat to
            // handle.
            return;
        }

        // The hit type is read for tracing only; the jab is not gated on what the
        // crosshair points at.
        HitResult.Type hitType = mc.f_91077_ != null
                ? mc.f_91077_.m_6662_() : HitResult.Type.MISS;

        // One id ties together the trace lines, the client attempt record and the jab packet.
        int attempt = SpearDebugTrace.newAttemptId();
        int ticker = ((AttackStrengthTickerAccessor) player).nrm$getAttackStrengthTicker();
        float localReady = player.m_36403_(0f);
        float delayTicks = player.m_36333_();

        // Reject the attack while the attack strength is still recharging.
        if (localReady < 1f) {
            SpearDebugTrace.log(attempt,
                    "SpearInputMixin CLIENT-GATE reject held=" + held +
                    " ticker=" + ticker +
                    " delayTicks=" + delayTicks +
                    " readiness=" + localReady +
                    " hitResultType=" + hitType);
            // Returning false also cancels vanilla, so a click during recharge neither attacks,
            // mines nor sends a jab.
            cir.setReturnValue(false);
            return;
        }

        int selectedSlotFromClient = player.m_150109_().f_35977_;
        int preCarrySync = ((MultiPlayerGameModeAccessorMixin) mc.f_91072_).nrm$getCarriedIndex();
        ((MultiPlayerGameModeAccessorMixin) mc.f_91072_).nrm$ensureHasSentCarriedItem();
        int postCarrySync = ((MultiPlayerGameModeAccessorMixin) mc.f_91072_).nrm$getCarriedIndex();
        if (SpearDebugTrace.isEnabled()) {
            SpearDebugTrace.log(attempt,
                    "SpearInputMixin intercepted startAttack held=" + held +
                    " hitResultType=" + hitType +
                    " | clientSelectedSlot=" + selectedSlotFromClient +
                    " carriedIndexBefore=" + preCarrySync +
                    " carriedIndexAfter=" + postCarrySync +
                    " slotPacketSentNow=" + (preCarrySync != postCarrySync) +
                    " ticker=" + ticker +
                    " delayTicks=" + delayTicks +
                    " readiness=" + localReady +
                    " onGround=" + player.m_20096_() +
                    " fallDistance=" + player.f_19789_ +
                    " sprinting=" + player.m_20142_() +
                    " usingItem=" + player.m_6117_() +
                    " gameTime=" + player.m_9236_().m_46467_() +
                    " thread=" + Thread.currentThread().getName());
        }
        // Registered with the ticker value read before m_36334_() resets the timer below.
        SpearClientAttempts.register(attempt, player, held, ticker);

        // Send the jab to the server.
        ModNetworking.CHANNEL.sendToServer(new ServerboundSpearJabPacket(attempt));

        // Reset the attack timer.
        player.m_36334_();

        // Swing sound at the player's position.
        mc.f_91073_.m_6263_(player,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SpearItem.attackSound(held), player.m_5720_(), 1f, 1f);

        // Local client swing.
        ((LivingEntitySwingInvokerMixin) player).nrm$callSwing(InteractionHand.MAIN_HAND, false);

        // Setting true cancels vanilla startAttack, skipping its block-breaking and entity-attack
        // path.
        cir.setReturnValue(true);
    }

    /**
     * Vanilla {@code continueAttack} mines the block under the cursor while the
     * attack key is held. While a spear is held and Better Combat doesn't own the
     * click, stop the local destroy progress and suppress vanilla mining. Non-spear
     * items fall through to vanilla untouched.
     */
    @Inject(method = "continueAttack", at = @At("HEAD"), cancellable = true)
    private void nrm$suppressSpearMining(boolean leftClick, CallbackInfo ci) {
        Minecraft mc = (Minecraft)(Object) this;
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;
        // These checks match startAttack's, so mining is suppressed exactly on the clicks the jab
        // path takes.
        if (!(player.m_21205_().m_41720_() instanceof SpearItem)) return;
        if (SpearCombatOwnership.betterCombatOwnsLeftClick(player, player.m_21205_())) return;

        mc.f_91072_.m_105276_();
        ci.cancel();
    }
}
