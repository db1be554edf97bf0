package com.dalnefen.ice.iceball;

import com.dalnefen.ice.IceItems;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

/**
 * Ice Ball setup.
 *
 * <p>Lets dispensers fire the ice ball as a projectile and slots it into the
 * creative tabs next to the snowball.
 */
@EventBusSubscriber(modid = "dalnefen", bus = EventBusSubscriber.Bus.MOD)
public final class IceBallSetup {

    private IceBallSetup() {}

    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // Deferred with enqueueWork because common setup handlers run in parallel and the
        // dispenser behavior map is not synchronized. The queued task runs on the main thread.
        event.enqueueWork(() -> DispenserBlock.registerProjectileBehavior((ItemLike) IceItems.ICE_BALL.get()));
    }

    @SubscribeEvent
    public static void creativeTabs(BuildCreativeModeTabContentsEvent event) {
        // The ice ball is inserted the same way in both tabs, directly after the snowball.
        if (event.getTabKey() == CreativeModeTabs.COMBAT
                || event.getTabKey() == CreativeModeTabs.INGREDIENTS) {
            // PARENT_AND_SEARCH_TABS lists the item both in the tab itself and in creative search.
            event.insertAfter(new ItemStack(Items.SNOWBALL), new ItemStack((ItemLike) IceItems.ICE_BALL.get()),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }
}
