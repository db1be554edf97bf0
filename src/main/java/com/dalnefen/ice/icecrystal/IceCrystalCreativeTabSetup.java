/*
 * Adds the ice crystal item to a single creative tab while the mod event bus builds tab contents.
 * The item is inserted directly after the Items.f_151086_ entry and is shown in both that tab and
 * the search tab.
 */
package com.dalnefen.ice.icecrystal;

import com.dalnefen.ice.IceItems;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class IceCrystalCreativeTabSetup {
    private IceCrystalCreativeTabSetup() {
    }

    @SubscribeEvent
    public static void onBuildTab(BuildCreativeModeTabContentsEvent event) {
        // Every tab fires this event, so all tabs except the one keyed by
        // CreativeModeTabs.f_256776_ are skipped.
        if (!CreativeModeTabs.f_256776_.equals(event.getTabKey())) {
            return;
        }

        event.getEntries().putAfter(
                new ItemStack(Items.f_151086_),
                new ItemStack(IceItems.ICE_CRYSTAL.get()),
                CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS
        );
    }
}
