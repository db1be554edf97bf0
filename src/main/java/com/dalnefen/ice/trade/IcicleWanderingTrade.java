/*
 * Adds one wandering-trader trade through the Forge event bus. Each time WandererTradesEvent
 * fires, a listing is appended to the generic trade pool. That listing builds a MerchantOffer that
 * takes EMERALD_COST of Items.f_42616_, gives ICICLE_COUNT of IceBlocks.ICICLE, can be used
 * MAX_USES times and grants VILLAGER_XP.
 */
package com.dalnefen.ice.trade;

import com.dalnefen.ice.IceBlocks;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class IcicleWanderingTrade {
    public static final int EMERALD_COST = 1;
    public static final int ICICLE_COUNT = 2;
    public static final int MAX_USES = 5;
    public static final int VILLAGER_XP = 1;

    private IcicleWanderingTrade() {
    }

    @SubscribeEvent
    public static void onWandererTrades(WandererTradesEvent event) {
        // The listing ignores its entity and random arguments, so every offer it builds is the
        // same. ICICLE.get() runs inside the lambda, so the block is resolved when an offer is
        // built, not when the event fires. 0.05F is the offer's price multiplier.
        event.getGenericTrades().add((entity, random) -> new MerchantOffer(
            new ItemStack(Items.f_42616_, EMERALD_COST),
            new ItemStack(IceBlocks.ICICLE.get(), ICICLE_COUNT),
            MAX_USES,
            VILLAGER_XP,
            0.05F
        ));
    }
}
