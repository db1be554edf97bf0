/*
 * Offers ice crystals for sale through the wandering trader by adding one listing to its generic
 * trade pool on the Forge event bus. Every offer it creates has the same terms: two emeralds for
 * one crystal, five uses, and one experience point.
 */
package com.dalnefen.ice.icecrystal;

import com.dalnefen.ice.IceBlocks;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class IceCrystalTraderTrades {
    /**
     * The number of emeralds charged for each trade.
     */
    public static final int EMERALD_COST = 2;
    public static final int ITEM_COUNT = 1;
    /**
     * The number of trades allowed before the offer is used up.
     */
    public static final int MAX_USES_ADAPTATION = 5;
    public static final int XP_ADAPTATION = 1;

    private IceCrystalTraderTrades() {
    }

    /**
     * The listing ignores both the trader and the random source, so every generated offer is
     * identical. The 0.05 argument is the price multiplier.
     */
    public static VillagerTrades.ItemListing iceCrystalOffer() {
        return (trader, random) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, EMERALD_COST),
                new ItemStack(IceBlocks.ICE_CRYSTAL.get().m_5456_(), ITEM_COUNT),
                MAX_USES_ADAPTATION,
                XP_ADAPTATION,
                0.05F
        );
    }

    @SubscribeEvent
    public static void addWanderingTrades(WandererTradesEvent event) {
        event.getGenericTrades().add(iceCrystalOffer());
    }
}
