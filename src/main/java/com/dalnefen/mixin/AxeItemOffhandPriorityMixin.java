package com.dalnefen.mixin;

import com.dalnefen.OffhandUseIntent;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.context.UseOnContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * When {@link com.dalnefen.OffhandUseIntent} decides the off hand
 * means to use its item, the axe's useOn passes so the interaction falls
 * through to the off hand instead of being swallowed by the axe.
 */
@Mixin(AxeItem.class)
public abstract class AxeItemOffhandPriorityMixin {

	/**
	 * Runs at HEAD, so the PASS is returned before any of the axe's own block changes happen. When
	 * the off hand does not win, vanilla useOn runs untouched.
	 */
	@Inject(method = "useOn", at = @At("HEAD"), cancellable = true)
	private void mcb$offhandUseWins(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir) {
		// Only the yieldsToOffhand result decides here. No other state of the axe or block is
		// checked.
		if (OffhandUseIntent.yieldsToOffhand(context.m_43723_(), context.m_43724_())) {
			cir.setReturnValue(InteractionResult.PASS);
		}
	}
}
