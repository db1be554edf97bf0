/*
 * Adds the icicle item to one creative tab, right after a specific existing item, and shows it
 * both in that tab and in search.
 */
package com.dalnefen.ice.icicle;

import com.dalnefen.ice.IceItems;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class IcicleCreativeTabSetup {
    private IcicleCreativeTabSetup() {
    }

    @SubscribeEvent
    public static void onBuildTab(BuildCreativeModeTabContentsEvent event) {
        // This handler runs for every tab being built, so any other tab returns at once.
        if (!CreativeModeTabs.f_256776_.equals(event.getTabKey()))
            return;
        event.getEntries().putAfter(
                new ItemStack(Items.f_151087_),
                new ItemStack(IceItems.ICICLE.get()),
                CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
    }
}
