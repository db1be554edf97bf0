/*
 * Creates deferred registers for blocks and items in the minecraft namespace and for features in
 * the dalnefen namespace. It declares brittle ice, its block item and the crevasse feature on
 * them. init attaches all three registers and a creative tab listener to the mod event bus. The
 * RegistryObjects stay unfilled until that bus fires its registry events.
 */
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
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the brittle ice block, its item and the crevasse feature.
 */
public final class BrittleIceContent {
    /**
     * Block and item use the minecraft namespace (minecraft:brittle_ice), but the feature is
     * dalnefen:crevasse.
     */
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.f_256747_, "minecraft");
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, "minecraft");
    private static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "dalnefen");

    /**
     * The supplier builds the block only when the block registry is populated.
     */
    public static final RegistryObject<BrittleIceBlock> BRITTLE_ICE = BLOCKS.register(
            "brittle_ice",
            BrittleIceBlock::new
    );
    /**
     * The supplier calls BRITTLE_ICE.get(), so the block must already be registered when the item
     * registry runs it.
     */
    public static final RegistryObject<Item> BRITTLE_ICE_ITEM = ITEMS.register(
            "brittle_ice",
            () -> new BlockItem(BRITTLE_ICE.get(), new Item.Properties())
    );
    /**
     * CrevasseFeature::new gives the feature Config.CODEC as its codec.
     */
    public static final RegistryObject<Feature<CrevasseFeature.Config>> CREVASSE = FEATURES.register(
            "crevasse",
            CrevasseFeature::new
    );

    /**
     * Call once with the mod event bus; nothing is created until that bus fires the registration
     * events.
     */
    public static void init(IEventBus modBus) {
        BLOCKS.register(modBus);
        ITEMS.register(modBus);
        FEATURES.register(modBus);
        modBus.addListener(BrittleIceContent::buildCreativeTab);
    }

    /**
     * Acts only for the tab whose key equals CreativeModeTabs.f_256776_, placing brittle ice
     * directly after the Items.f_42201_ stack and showing it in both the tab and search.
     */
    private static void buildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (CreativeModeTabs.f_256776_.equals(event.getTabKey())) {
            event.getEntries().putAfter(
                    new ItemStack(Items.f_42201_),
                    new ItemStack(BRITTLE_ICE_ITEM.get()),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
            );
        }
    }

    /**
     * Only static registrations live here, so instances are never made.
     */
    private BrittleIceContent() {
    }
}
