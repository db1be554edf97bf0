/*
 * Adds one extra pool to four vanilla chest loot tables as they load, when the config allows it.
 * The pool rolls once, with weights totalling 185. About 80% of chests (148/185) get nothing from
 * it, copper armor about 10.8% (20/185), iron 5.4%, golden 2.7% and diamond 1.1%.
 */
package com.dalnefen;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NautilusArmorLootEvents {

    /**
     * Ids are matched exactly, so other chest tables, including modded ones, never get the pool.
     */
    private static final Set<ResourceLocation> TARGET_TABLES = Set.of(
            ResourceLocation.fromNamespaceAndPath("minecraft", "chests/buried_treasure"),
            ResourceLocation.fromNamespaceAndPath("minecraft", "chests/shipwreck_treasure"),
            ResourceLocation.fromNamespaceAndPath("minecraft", "chests/shipwreck_supply"),
            ResourceLocation.fromNamespaceAndPath("minecraft", "chests/shipwreck_map")
    );

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // The config is read on each load event, so a change takes effect only when loot tables
        // next load.
        if (!MCBConfig.ENABLE_NAUTILUS_ARMOR_LOOT.get()) return;
        if (!TARGET_TABLES.contains(event.getName())) return;

        // Add a separate pool with armor items + empty (so most rolls give nothing).
        LootPool pool = LootPool.m_79043_()
                .m_165133_(ConstantValue.m_165692_(1.0F))
                .m_79076_(EmptyLootItem.m_79533_().m_79707_(148))
                .m_79076_(LootItem.m_79579_(ModItems.COPPER_NAUTILUS_ARMOR.get()).m_79707_(20))
                .m_79076_(LootItem.m_79579_(ModItems.IRON_NAUTILUS_ARMOR.get()).m_79707_(10))
                .m_79076_(LootItem.m_79579_(ModItems.GOLDEN_NAUTILUS_ARMOR.get()).m_79707_(5))
                .m_79076_(LootItem.m_79579_(ModItems.DIAMOND_NAUTILUS_ARMOR.get()).m_79707_(2))
                .m_79082_();
        // A separate pool leaves the table's existing pools untouched. The armor roll comes on top
        // of the normal loot rather than replacing any of it.
        event.getTable().addPool(pool);
    }
}
