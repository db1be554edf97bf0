package com.dalnefen.mixin;

import com.dalnefen.BetterCombatLunge;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Runs the shared lunge logic of {@link BetterCombatLunge} right after Better
 * Combat's server has handled a melee attack request. Better Combat's own types
 * are taken as @Coerce'd Objects, and with {@code require = 0} a missing target
 * just means no lunge.
 */
@Pseudo
@Mixin(targets = "net.bettercombat.network.ServerNetwork")
public abstract class BetterCombatLungeMixin {

	/**
	 * The handler is a lambda matched only by name. If no method by that name exists, require = 0
	 * skips the injection instead of failing mixin application. TAIL means the lunge runs only
	 * after Better Combat's handler returns normally.
	 */
	@Inject(method = "lambda$initializeHandlers$5", at = @At("TAIL"), remap = false, require = 0)
	private static void mcb$lungeAfterBetterCombatAttack(ServerPlayer player, @Coerce Object request,
			@Coerce Object attributes, @Coerce Object attack, @Coerce Object hand,
			ServerLevel level, boolean useVanillaPacket, ServerGamePacketListenerImpl listener, CallbackInfo ci) {
		// The hand stays an opaque Object here, and BetterCombatLunge alone interprets it.
		BetterCombatLunge.onAttackHandled(player, hand);
	}
}
