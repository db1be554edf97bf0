/*
 * Registers the ice ball with dispensers during common setup and adds it to two creative tabs,
 * each from its own handler on the mod event bus. The two handlers share no state and depend on no
 * call order between them.
 */
package com.dalnefen.ice.iceball;

import com.dalnefen.ice.IceItems;

import net.minecraft.core.Position;
import net.minecraft.core.dispenser.AbstractProjectileDispenseBehavior;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Ice Ball setup.
 *
 * <p>Lets dispensers fire the ice ball as a projectile and slots it into the
 * creative tabs next to the snowball.
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class IceBallSetup {

    private IceBallSetup() {}

    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the registration on the main thread once the parallel setup handlers
        // finish, so it does not happen concurrently with other mods' setup.
        event.enqueueWork(() -> DispenserBlock.m_52672_(IceItems.ICE_BALL.get(), new AbstractProjectileDispenseBehavior() {
            @Override
            protected Projectile m_6895_(Level level, Position position, ItemStack stack) {
                // Each dispense builds a new IceBall at the position supplied by the dispense
                // behavior and passes the fired stack to the entity.
                return new IceBall(level, position.m_7096_(), position.m_7098_(), position.m_7094_(), stack);
            }
        }));
    }

    @SubscribeEvent
    public static void creativeTabs(BuildCreativeModeTabContentsEvent event) {
        // Only these two tab keys get the entry, and every other tab event is ignored.
        if (event.getTabKey() == CreativeModeTabs.f_256797_
                || event.getTabKey() == CreativeModeTabs.f_256968_) {
            // putAfter inserts the ice ball right after the Items.f_42452_ stack, and
            // PARENT_AND_SEARCH_TABS also lists it in the search tab.
            event.getEntries().putAfter(new ItemStack(Items.f_42452_), new ItemStack(IceItems.ICE_BALL.get()),
                    CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }
}
