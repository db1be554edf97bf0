package com.dalnefen.mixin;

import com.dalnefen.MCB;
import com.dalnefen.item.SpearItem;

import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Fallback for when another mod changes the player's item-use check: if the item-use slowdown scaled the movement
 * input of a player charging a spear, the input recorded before the slowdown is restored.
 */
@Mixin(LocalPlayer.class)
public abstract class SpearChargeMovementFallbackMixin {

	@Unique
	private float mcb$leftImpulse;
	@Unique
	private float mcb$forwardImpulse;
	@Unique
	private boolean mcb$impulseRecorded;

	/**
	 * require = 0 keeps the game loading when this target is absent; the restore then never runs.
	 */
	@Inject(method = "aiStep", at = @At(
			value = "INVOKE",
			shift = At.Shift.AFTER,
			target = "Lnet/minecraftforge/client/ForgeHooksClient;onMovementInputUpdate(Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/client/player/Input;)V"
	), require = 0)
	private void mcb$recordMovementInput(final CallbackInfo ci) {
		final LocalPlayer self = (LocalPlayer) (Object) this;
		final Input input = self.f_108618_;
		this.mcb$leftImpulse = input.f_108566_;
		this.mcb$forwardImpulse = input.f_108567_;
		this.mcb$impulseRecorded = true;
	}

	@Inject(method = "aiStep", at = @At(
			value = "FIELD", opcode = Opcodes.GETFIELD, target = "Lnet/minecraft/client/player/LocalPlayer;autoJumpTime:I",
			ordinal = 0
	), require = 0)
	private void mcb$undoChargeSlowdown(final CallbackInfo ci) {
		if (!this.mcb$impulseRecorded) {
			return; // The recording injection did not run this tick — nothing to compare
		}
		// Cleared each tick so values recorded on an earlier tick are never compared.
		this.mcb$impulseRecorded = false;
		final LocalPlayer self = (LocalPlayer) (Object) this;
		if (!self.m_6117_() || self.m_20159_() || !(self.m_21211_().m_41720_() instanceof SpearItem)) {
			return;
		}
		final Input input = self.f_108618_;
		if (this.mcb$leftImpulse == 0.0F && this.mcb$forwardImpulse == 0.0F) {
			return; // No input to restore
		}
		// Both axes must look scaled, so input changed for any other reason is left alone.
		if (mcb$slowed(input.f_108566_, this.mcb$leftImpulse) && mcb$slowed(input.f_108567_, this.mcb$forwardImpulse)) {
			input.f_108566_ = this.mcb$leftImpulse;
			input.f_108567_ = this.mcb$forwardImpulse;
			if (!this.mcb$loggedFallback) {
				this.mcb$loggedFallback = true;
				MCB.LOGGER.info("Spear Charge: another mod changes the player's item-use check, restoring Charge movement speed");
			}
		}
	}

	/**
	 * Whether the impulse got scaled by the vanilla item-use slowdown multiplier (0.2F).
	 *
	 * @param impulse the current impulse value
	 * @param source  the impulse value recorded before the slowdown
	 */
	@Unique
	private static boolean mcb$slowed(final float impulse, final float source) {
		// Matches the vanilla 0.2F scaling within a float tolerance; e.g. source 1.0F expects
		// about 0.2F, and source 0 with impulse 0 also counts as slowed.
		return Math.abs(impulse - source * 0.2F) < 1e-5F;
	}

	/**
	 * Static, so the message is logged at most once per run, across all instances.
	 */
	@Unique
	private static boolean mcb$loggedFallback;
}
