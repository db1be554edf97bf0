/*
 * When ModernWanderingTrades reports that it is enabled, this replaces the wandering trader's
 * offer generation. Each pool from pools() gets a pass of m_35277_ into the trader's offers, and
 * the original updateTrades is then cancelled. When it is disabled, the original method runs
 * untouched.
 */
package com.dalnefen.mixin;

import com.dalnefen.trade.ModernWanderingTrades;

import java.util.List;

import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.trading.MerchantOffers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WanderingTrader.class)
public abstract class WanderingTraderTradesMixin extends AbstractVillager {

    /**
     * This constructor exists only so the extends clause compiles; Mixin never calls mixin
     * constructors, so the null arguments are never used.
     */
    protected WanderingTraderTradesMixin() {
        super(null, null);
    }

    @Inject(method = "updateTrades", at = @At("HEAD"), cancellable = true)
    private void mcb$modernTrades(CallbackInfo ci) {
        if (!ModernWanderingTrades.enabled()) {
            return;
        }
        MerchantOffers offers = this.m_6616_();
        List<VillagerTrades.ItemListing[]> pools = ModernWanderingTrades.pools();
        // PICKS is indexed by pool position, so it needs at least as many entries as pools()
        // returns.
        for (int i = 0; i < pools.size(); i++) {
            this.m_35277_(offers, pools.get(i), ModernWanderingTrades.PICKS[i]);
        }
        // Cancelling after the loop stops the vanilla pools from being added on top of these
        // offers.
        ci.cancel();
    }
}
