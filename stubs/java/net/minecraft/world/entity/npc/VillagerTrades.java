// Stand-in for Minecraft's VillagerTrades, written from this mod's calls; not the real class.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    public static final Map<Integer, VillagerTrades.ItemListing[]> f_35628_ = new HashMap<>();

    public interface ItemListing {
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }

    static class ItemsForEmeralds implements ItemListing {
        private final ItemStack itemStack = ItemStack.f_41583_;

        @Override
        public MerchantOffer m_213663_(Entity trader, RandomSource random) { return null; }
    }
}
