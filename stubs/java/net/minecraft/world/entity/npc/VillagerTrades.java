// Stand-in for Minecraft's VillagerTrades, written from this mod's calls; not the real class.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    public static final Map<VillagerProfession, Int2ObjectMap<VillagerTrades.ItemListing[]>> f_35627_ = new HashMap<>(Map.of(
            VillagerProfession.f_35594_, new Int2ObjectOpenHashMap<>(Map.of(5, new ItemListing[] { new ItemsForEmeralds(Items.f_42656_, 20, 1, 30) }))));
    public static final Map<Integer, VillagerTrades.ItemListing[]> f_35628_ = new HashMap<>(Map.of(1, new ItemListing[0], 2, new ItemListing[0]));

    public interface ItemListing {
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }

    static class ItemsForEmeralds implements ItemListing {
        private final ItemStack itemStack;
        private final int emeraldCost;
        private final int villagerXp;

        ItemsForEmeralds(Item item, int emeraldCost, int numberOfItems, int villagerXp) {
            this.itemStack = new ItemStack(item, numberOfItems);
            this.emeraldCost = emeraldCost;
            this.villagerXp = villagerXp;
        }

        @Override
        public MerchantOffer m_213663_(Entity trader, RandomSource random) {
            return new MerchantOffer(new ItemStack(Items.f_42616_, emeraldCost), itemStack.m_41777_(), 12, villagerXp, 0.05F);
        }
    }
}
