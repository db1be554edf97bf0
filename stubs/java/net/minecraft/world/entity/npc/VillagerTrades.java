// Stand-in for Minecraft's VillagerTrades, written from this mod's calls; not the real class.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.registries.ForgeRegistries;

public class VillagerTrades {
    /**
     * Holds one profession, with trades at levels 1 and 5 only, whereas Minecraft lists every
     * working profession at levels 1 through 5.
     */
    public static final Map<VillagerProfession, Int2ObjectMap<VillagerTrades.ItemListing[]>> f_35627_ = new HashMap<>(Map.of(
            VillagerProfession.f_35594_, new Int2ObjectOpenHashMap<>(Map.of(1, new ItemListing[] { new EnchantBookForEmeralds(1) }, 5, new ItemListing[] { new ItemsForEmeralds(Items.f_42656_, 20, 1, 30) }))));
    /**
     * Both tiers are empty here, so wandering traders get no offers, whereas Minecraft fills both.
     */
    public static final Map<Integer, VillagerTrades.ItemListing[]> f_35628_ = new HashMap<>(Map.of(1, new ItemListing[0], 2, new ItemListing[0]));

    public interface ItemListing {
        MerchantOffer m_213663_(Entity trader, RandomSource random);
    }

    static class EnchantBookForEmeralds implements ItemListing {
        private final int villagerXp;

        EnchantBookForEmeralds(int villagerXp) { this.villagerXp = villagerXp; }

        @Override
        public MerchantOffer m_213663_(Entity trader, RandomSource random) {
            List<Enchantment> tradeable = BuiltInRegistries.registry(ForgeRegistries.ENCHANTMENTS.getRegistryKey()).m_123024_().filter(Enchantment::m_6594_).toList();
            if (tradeable.isEmpty()) {
                return null;
            }
            Enchantment enchantment = tradeable.get(random.m_188503_(tradeable.size()));
            int level = enchantment.m_44702_() + random.m_188503_(enchantment.m_6586_() - enchantment.m_44702_() + 1);
            // Treasure enchantments are not doubled in price here, unlike in Minecraft.
            int cost = Math.min(2 + random.m_188503_(5 + level * 10) + 3 * level, 64);
            return new MerchantOffer(new ItemStack(Items.f_42616_, cost), new ItemStack(Items.f_42517_), EnchantedBookItem.m_41161_(new EnchantmentInstance(enchantment, level)), 12, villagerXp, 0.2F);
        }
    }

    static class ItemsForEmeralds implements ItemListing {
        private final ItemStack f_35759_;
        private final int emeraldCost;
        private final int villagerXp;

        ItemsForEmeralds(Item item, int emeraldCost, int numberOfItems, int villagerXp) {
            this.f_35759_ = new ItemStack(item, numberOfItems);
            this.emeraldCost = emeraldCost;
            this.villagerXp = villagerXp;
        }

        @Override
        public MerchantOffer m_213663_(Entity trader, RandomSource random) {
            return new MerchantOffer(new ItemStack(Items.f_42616_, emeraldCost), f_35759_.m_41777_(), 12, villagerXp, 0.05F);
        }
    }
}
