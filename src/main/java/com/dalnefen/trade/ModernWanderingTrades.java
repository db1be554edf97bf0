/*
 * Builds three replacement wandering trader trade pools (buying, uncommon and common) as
 * ItemListing arrays, switched on by a config flag. snapshotVanilla() records, by object identity,
 * every listing in VillagerTrades.f_35628_ at the moment it runs. pools() then builds the fixed
 * listings, resolving item ids through the Forge registry. It also appends any listing from that
 * map that was not in the snapshot. snapshotVanilla() has to run before pools(); with an empty
 * snapshot, every listing under keys 1 and 2 is carried over.
 */
package com.dalnefen.trade;

import com.dalnefen.MCBConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Wandering trader trade pools: buying, uncommon and common.
 */
public final class ModernWanderingTrades {

    /**
     * Identity set of the wandering trader listings present when {@link #snapshotVanilla()} ran;
     * listings not in it are carried over into the new pools.
     */
    private static final Set<VillagerTrades.ItemListing> VANILLA_1201 =
            Collections.newSetFromMap(new IdentityHashMap<>());

    private ModernWanderingTrades() {}

    /**
     * Adds every array in the map without clearing the set first. Repeat calls only add listings
     * that were not recorded before.
     */
    public static void snapshotVanilla() {
        for (VillagerTrades.ItemListing[] pool : VillagerTrades.f_35628_.values()) {
            Collections.addAll(VANILLA_1201, pool);
        }
    }

    /**
     * Reads the config value on every call, so the result follows the current setting.
     */
    public static boolean enabled() {
        return MCBConfig.ENABLE_MODERN_WANDERING_TRADES.get();
    }

    /**
     * Builds new lists on each call and returns an unmodifiable List.of with the arrays in the
     * order buying, uncommon, common. Pool sizes depend on which ids the registry knows at call
     * time.
     */
    public static List<VillagerTrades.ItemListing[]> pools() {
        List<VillagerTrades.ItemListing> buying = new ArrayList<>();
        // Buy listings pass maxUses, xp and then the payout. For example, buy(stack, 2, 1, 3)
        // gives two uses, 1 xp and a payout of 3 Items.f_42616_.
        buying.add(buy(PotionUtils.m_43549_(
                new ItemStack(Items.f_42589_), Potions.f_43599_), 2, 1, 1));
        buying.add(buy(new ItemStack(Items.f_42447_), 2, 1, 2));
        buying.add(buy(new ItemStack(Items.f_42455_), 2, 1, 2));
        buying.add(buy(new ItemStack(Items.f_42592_), 2, 1, 3));
        buying.add(buy(new ItemStack(Items.f_42674_, 4), 2, 1, 1));
        buying.add(buy(new ItemStack(Items.f_42129_), 2, 1, 1));

        List<VillagerTrades.ItemListing> uncommon = new ArrayList<>();
        sell(uncommon, "packed_ice", 1, 1, 6);
        sell(uncommon, "blue_ice", 6, 1, 6);
        sell(uncommon, "gunpowder", 1, 4, 2);
        sell(uncommon, "podzol", 3, 3, 6);
        // Adds nine log trades, each giving 8 logs for 1 Items.f_42616_ with 4 uses; ids the
        // registry lacks are dropped.
        for (String log : new String[]{"acacia", "birch", "dark_oak", "jungle",
                "oak", "spruce", "cherry", "mangrove", "pale_oak"}) {
            sell(uncommon, log + "_log", 1, 8, 4);
        }
        // This is the only listing with a price multiplier of 0.2F; every other listing uses
        // 0.05F.
        uncommon.add(enchanted(Items.f_42385_, 1, 1, 1, 0.2F));
        // Costs 5 Items.f_42616_ and allows one use. It is built inline because sell() only
        // handles plain registry ids.
        uncommon.add((trader, random) -> new MerchantOffer(
                new ItemStack(Items.f_42616_, 5),
                PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43606_),
                1, 1, 0.05F));

        List<VillagerTrades.ItemListing> common = new ArrayList<>();
        sell(common, "tropical_fish_bucket", 3, 1, 4);
        sell(common, "pufferfish_bucket", 3, 1, 4);
        sell(common, "sea_pickle", 2, 1, 5);
        sell(common, "slime_ball", 4, 1, 5);
        sell(common, "glowstone", 2, 1, 5);
        sell(common, "nautilus_shell", 5, 1, 5);
        sell(common, "fern", 1, 1, 12);
        sell(common, "sugar_cane", 1, 1, 8);
        sell(common, "pumpkin", 1, 1, 4);
        sell(common, "kelp", 3, 1, 12);
        sell(common, "cactus", 3, 1, 8);
        for (String f : new String[]{"dandelion", "poppy"}) sell(common, f, 1, 1, 12);
        sell(common, "blue_orchid", 1, 1, 8);
        for (String f : new String[]{"allium", "azure_bluet", "red_tulip",
                "orange_tulip", "white_tulip", "pink_tulip", "oxeye_daisy", "cornflower"}) {
            sell(common, f, 1, 1, 12);
        }
        sell(common, "lily_of_the_valley", 1, 1, 7);
        sell(common, "open_eyeblossom", 1, 1, 7);
        for (String s : new String[]{"wheat_seeds", "beetroot_seeds", "pumpkin_seeds", "melon_seeds"}) {
            sell(common, s, 1, 1, 12);
        }
        for (String s : new String[]{"acacia_sapling", "birch_sapling", "dark_oak_sapling",
                "jungle_sapling", "oak_sapling", "spruce_sapling", "cherry_sapling",
                "pale_oak_sapling", "mangrove_propagule"}) {
            sell(common, s, 5, 1, 8);
        }
        for (String d : new String[]{"red", "white", "blue", "pink", "black",
                "green", "light_gray", "magenta", "yellow", "gray", "purple",
                "light_blue", "lime", "orange", "brown", "cyan"}) {
            sell(common, d + "_dye", 1, 3, 12);
        }
        for (String c : new String[]{"brain", "bubble", "fire", "horn", "tube"}) {
            sell(common, c + "_coral_block", 3, 1, 8);
        }
        for (String s : new String[]{"vine", "pale_hanging_moss", "brown_mushroom", "red_mushroom"}) {
            sell(common, s, 1, 3, 4);
        }
        sell(common, "lily_pad", 1, 5, 2);
        sell(common, "small_dripleaf", 1, 2, 5);
        sell(common, "sand", 1, 8, 8);
        sell(common, "red_sand", 1, 4, 6);
        for (String s : new String[]{"pointed_dripstone", "rooted_dirt",
                "moss_block", "pale_moss_block"}) {
            sell(common, s, 1, 2, 5);
        }
        sell(common, "wildflowers", 1, 1, 12);
        sell(common, "dry_tall_grass", 1, 1, 12);
        sell(common, "firefly_bush", 3, 1, 12);

        // Listings added to the map under key 1 after the snapshot go to common, and those under
        // key 2 go to uncommon. The buying pool receives none of them. A missing key is ignored.
        addNonVanilla(common, VillagerTrades.f_35628_.get(1));
        addNonVanilla(uncommon, VillagerTrades.f_35628_.get(2));

        return List.of(
                buying.toArray(VillagerTrades.ItemListing[]::new),
                uncommon.toArray(VillagerTrades.ItemListing[]::new),
                common.toArray(VillagerTrades.ItemListing[]::new)
        );
    }

    /**
     * Holds three values, the same count as the arrays pools() returns.
     */
    public static final int[] PICKS = {2, 2, 5};

    /**
     * Uses identity, not equals(), so a new listing object equal to one in the snapshot still
     * counts as non-vanilla and is added.
     */
    private static void addNonVanilla(List<VillagerTrades.ItemListing> into,
                                      VillagerTrades.ItemListing[] pool) {
        if (pool == null) return;
        for (VillagerTrades.ItemListing l : pool) {
            if (!VANILLA_1201.contains(l)) into.add(l);
        }
    }

    /**
     * Resolves the id in the minecraft namespace, so a missing id just leaves the pool one entry
     * shorter. For example, sell(common, "sand", 1, 8, 8) adds a trade of 1 Items.f_42616_ for 8
     * sand with 8 uses and 1 xp.
     */
    private static void sell(List<VillagerTrades.ItemListing> into, String id,
                             int emeralds, int count, int maxUses) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft", id));
        // skip items that don't exist in this game version
        if (item == null || item == Items.f_41852_) return;
        into.add((trader, random) -> new MerchantOffer(new ItemStack(Items.f_42616_, emeralds),
                new ItemStack(item, count), maxUses, 1, 0.05F));
    }

    /**
     * Each offer gets cost.m_41777_() rather than the captured stack itself, so separate offers do
     * not share one ItemStack instance.
     */
    private static VillagerTrades.ItemListing buy(ItemStack cost, int maxUses, int xp, int emeralds) {
        return (trader, random) -> new MerchantOffer(cost.m_41777_(),
                new ItemStack(Items.f_42616_, emeralds), maxUses, xp, 0.05F);
    }

    private static VillagerTrades.ItemListing enchanted(Item item, int baseCost,
                                                        int maxUses, int xp, float mult) {
        return (trader, random) -> {
            // Picks a fresh level for each offer, so two offers from this listing can differ in
            // both enchantments and price.
            int level = 5 + random.m_188503_(15);
            var stack = EnchantmentHelper.m_220292_(random, new ItemStack(item), level, false);
            // The price is baseCost plus level, capped at 64. With baseCost 1 and level 12, the
            // offer costs 13 Items.f_42616_.
            return new MerchantOffer(new ItemStack(Items.f_42616_, Math.min(baseCost + level, 64)),
                    stack, maxUses, xp, mult);
        };
    }
}
