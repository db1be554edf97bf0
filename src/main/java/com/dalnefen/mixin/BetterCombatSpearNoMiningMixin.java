package com.dalnefen.mixin;

import com.dalnefen.SpearCombatOwnership;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * While Better Combat owns the left click of the main-hand spear (decided by
 * {@link SpearCombatOwnership}), the targeted block never counts as mineable,
 * so attacking with the spear does not start mining. Guarded with
 * {@code require = 0} so a missing target method is tolerated.
 */
@Mixin(value = Minecraft.class, priority = 1100)
public abstract class BetterCombatSpearNoMiningMixin {

	/**
	 * If the named method is absent, require = 0 leaves the injection unapplied. Vanilla targeting
	 * then behaves as usual.
	 */
	@Inject(method = "isTargetingMineableBlock()Z", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
	private void mcb$spearNeverMines(CallbackInfoReturnable<Boolean> cir) {
		// This field may be null, so it is checked before asking about ownership.
		LocalPlayer player = ((Minecraft) (Object) this).f_91074_;
		// A false result makes the targeted block not count as mineable. The left click then does
		// not start mining.
		if (player != null && SpearCombatOwnership.betterCombatOwnsLeftClick(player, player.m_21205_())) {
			cir.setReturnValue(false);
		}
	}
}
