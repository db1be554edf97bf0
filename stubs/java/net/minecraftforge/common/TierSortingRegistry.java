// Stand-in for Forge's TierSortingRegistry, written from this mod's calls; not the real class.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TierSortingRegistry {
    private static final List<Tier> SORTED = new ArrayList<>(List.of(Tiers.WOOD, Tiers.GOLD, Tiers.STONE, Tiers.IRON, Tiers.DIAMOND, Tiers.NETHERITE));

    public static synchronized Tier registerTier(Tier tier, ResourceLocation name, List<Object> after, List<Object> before) {
        int index = 0;
        for (Object lower : after) {
            index = Math.max(index, SORTED.indexOf(lower) + 1);
        }
        for (Object higher : before) {
            if (SORTED.contains(higher) && SORTED.indexOf(higher) < index) {
                throw new IllegalStateException("Tier " + name + " cannot sort after " + after + " and before " + before);
            }
        }
        SORTED.add(index, tier);
        return tier;
    }

    public static List<Tier> getSortedTiers() { return List.copyOf(SORTED); }

    /**
     * A tier missing from the list makes every listed tier count as higher here, whereas Forge
     * falls back to the vanilla level check.
     */
    public static boolean isCorrectTierForDrops(Tier tier, BlockState state) {
        for (Tier higher : SORTED.subList(SORTED.indexOf(tier) + 1, SORTED.size())) {
            TagKey<Block> tag = higher.getTag();
            if (tag != null && state.m_204336_(tag)) {
                return false;
            }
        }
        return true;
    }
}
