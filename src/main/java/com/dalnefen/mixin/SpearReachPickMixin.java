package com.dalnefen.mixin;

import com.dalnefen.SpearCombatOwnership;
import com.dalnefen.item.SpearItem;
import com.dalnefen.item.SpearReach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While a spear is held in the main hand (and Better Combat doesn't own the
 * left click), the crosshair entity search uses the spear's maximum range
 * instead of the player's normal entity reach, and a target nearer than the
 * spear's minimum range is dropped.
 *
 * <p>Client-only: this only affects the client's crosshair pick.
 */
@Mixin(GameRenderer.class)
public abstract class SpearReachPickMixin {

    @Shadow private Minecraft f_109059_;

    @Redirect(method = "pick", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/client/player/LocalPlayer;getEntityReach()D"))
    private double nrm$spearEntityReach(LocalPlayer player) {
        // Same item and ownership checks as the minimum-range hook below. If they differed, the
        // range could widen without the minimum being enforced.
        if (player.m_21205_().m_41720_() instanceof SpearItem
                && !SpearCombatOwnership.betterCombatOwnsLeftClick(player, player.m_21205_())) {
            return SpearReach.effectiveMaxRange(player);
        }
        // Falls back to the call the redirect replaced, so other items keep the vanilla reach.
        return player.getEntityReach();
    }

    @Inject(method = "pick", at = @At("RETURN"))
    private void nrm$enforceSpearMinReach(CallbackInfo ci) {
        Entity target = this.f_109059_.f_91076_;
        LocalPlayer player = this.f_109059_.f_91074_;
        if (target == null || player == null) return;
        if (!(player.m_21205_().m_41720_() instanceof SpearItem)) return;
        if (SpearCombatOwnership.betterCombatOwnsLeftClick(player, player.m_21205_())) return;

        double min = SpearReach.effectiveMinRange(player);
        // The threshold is squared to match m_20280_; with min 2.0 the limit is 4.0.
        if (player.m_20280_(target) < min * min) {
            // Only the crosshair target is cleared; the rest of what pick produced is left
            // unchanged.
            this.f_109059_.f_91076_ = null;
        }
    }
}
