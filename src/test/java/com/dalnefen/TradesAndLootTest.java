package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.ice.IceBlocks;
import com.dalnefen.trade.ModernWanderingTrades;

import java.util.Arrays;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class TradesAndLootTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    private static long resultsOf(List<MerchantOffer> offers, Item item) {
        return offers.stream().filter(offer -> offer.m_45368_().m_150930_(item)).count();
    }

    @Test
    void masterLibrariansSellCandlesInsteadOfNameTags() {
        VillagerTrades.ItemListing[] master = VillagerTrades.f_35627_.get(VillagerProfession.f_35594_).get(5);
        WanderingTrader trader = new WanderingTrader(EntityType.f_20494_, Launcher.level);
        List<MerchantOffer> offers = Arrays.stream(master).map(listing -> listing.m_213663_(trader, RandomSource.m_216327_())).toList();
        assertEquals(2, offers.size());
        assertEquals(1, resultsOf(offers, Items.f_151081_));
        assertEquals(1, resultsOf(offers, Items.f_151070_));
        assertEquals(0, resultsOf(offers, Items.f_42656_));
    }

    @Test
    void aNewWanderingTraderOffersTheModernPoolsWithIcicleAndIceCrystal() {
        List<MerchantOffer> offers = new WanderingTrader(EntityType.f_20494_, Launcher.level).m_6616_();
        assertEquals(ModernWanderingTrades.PICKS[0], resultsOf(offers, Items.f_42616_));
        assertEquals(1, resultsOf(offers, IceBlocks.ICICLE.get().m_5456_()));
        assertEquals(1, resultsOf(offers, IceBlocks.ICE_CRYSTAL.get().m_5456_()));
    }

    @Test
    void withModernTradesOffAWanderingTraderBuysNothing() {
        MCBConfig.ENABLE_MODERN_WANDERING_TRADES.set(false);
        try {
            List<MerchantOffer> offers = new WanderingTrader(EntityType.f_20494_, Launcher.level).m_6616_();
            assertEquals(0, resultsOf(offers, Items.f_42616_));
            assertTrue(resultsOf(offers, IceBlocks.ICICLE.get().m_5456_()) > 0);
        } finally {
            MCBConfig.ENABLE_MODERN_WANDERING_TRADES.set(true);
        }
    }
}
