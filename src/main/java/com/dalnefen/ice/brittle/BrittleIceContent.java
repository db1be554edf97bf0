package com.dalnefen.ice.brittle;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the brittle ice block, its item and the crevasse feature.
 */
public final class BrittleIceContent {
    /**
     * Block and item use the minecraft namespace (minecraft:brittle_ice), but the feature is
     * dalnefen:crevasse.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "minecraft");
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "minecraft");
    private static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "dalnefen");

    public static final DeferredHolder<Block, BrittleIceBlock> BRITTLE_ICE = BLOCKS.register(
            "brittle_ice",
            BrittleIceBlock::new
    );
    public static final DeferredHolder<Item, Item> BRITTLE_ICE_ITEM = ITEMS.register(
            "brittle_ice",
            () -> new BlockItem(BRITTLE_ICE.get(), new Item.Properties())
    );
    public static final DeferredHolder<Feature<?>, Feature<CrevasseFeature.Config>> CREVASSE = FEATURES.register(
            "crevasse",
            CrevasseFeature::new
    );

    /**
     * Must be called with the mod bus before registration events fire, or none of these entries
     * exist.
     */
    public static void init(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        FEATURES.register(modBus);
        modBus.addListener(BrittleIceContent::buildCreativeTab);
    }

    private static void buildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        // Adds the item right after blue ice in the natural blocks tab and in search.
        if (CreativeModeTabs.NATURAL_BLOCKS.equals(event.getTabKey())) {
            event.insertAfter(
                    new ItemStack(Items.BLUE_ICE),
                    new ItemStack(BRITTLE_ICE_ITEM.get()),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
            );
        }
    }

    private BrittleIceContent() {
    }
}
