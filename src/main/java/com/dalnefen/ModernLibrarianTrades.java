/*
 * Rewrites the level-5 trade list for the f_35594_ profession when the
 * CRAFTABLE_NAME_TAGS_AND_CANDLE_TRADES option is on. It hands that list to
 * NameTagTradeReplacement with a predicate and two candle listings. The predicate matches a sale
 * of exactly one untagged Items.f_42656_ stack. Every match is removed, and the two candles take
 * the first match's slot, in the order given.
 */
package com.dalnefen;

import com.dalnefen.mixin.VillagerSaleAccessor;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Replaces the librarian's level 5 single, untagged item sale with two candle trades
 * (3 emeralds each), when enabled in the config.
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ModernLibrarianTrades {
    private ModernLibrarianTrades() {}

    /**
     * At lowest priority this runs after listeners with higher priority, so it also sees and
     * removes matching listings that they added.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void gather(VillagerTradesEvent event) {
        if (event.getType() != VillagerProfession.f_35594_ || !MCBConfig.CRAFTABLE_NAME_TAGS_AND_CANDLE_TRADES.get())
            return;

        // The list for key 5 is edited in place. If nothing matches, replace leaves the list as it
        // was, and its return value is ignored here.
        NameTagTradeReplacement.replace(event.getTrades().get(5),
                listing -> listing instanceof VillagerSaleAccessor sale
                        && sale.mcb$getSaleStack().m_150930_(Items.f_42656_)
                        && sale.mcb$getSaleStack().m_41613_() == 1
                        && !sale.mcb$getSaleStack().m_41782_(),
                candle(Items.f_151081_), candle(Items.f_151070_));
    }

    /**
     * Each call builds a fresh offer: three Items.f_42616_ for one of the given item, up to 12
     * uses, 30 experience to the villager and a 0.05 price multiplier.
     */
    private static VillagerTrades.ItemListing candle(Item item) {
        return (entity, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, 3), new ItemStack(item),
                12, 30, 0.05f);
    }
}
