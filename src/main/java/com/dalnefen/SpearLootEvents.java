/*
 * Adds spear entries to the tables listed in SpearLootRules as those tables load. The table is
 * turned into JSON with the loot Gson, rewritten by SpearLootRules.apply, and parsed back through
 * ForgeHooks.loadLootTable to replace the event's table.
 */
package com.dalnefen;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.Deserializers;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen")
public final class SpearLootEvents {
    public static final Gson GSON = Deserializers.m_78800_().create();

    private SpearLootEvents() {}

    /**
     * Lowest priority makes this run after handlers at higher priorities, so it edits the table
     * those handlers leave behind.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void load(LootTableLoadEvent event) {
        String id = event.getName().toString();
        if (!SpearLootRules.rules().containsKey(id)) return;
        try {
            JsonObject tree = GSON.toJsonTree(event.getTable(), LootTable.class)
                    .getAsJsonObject();
            SpearLootRules.Mutation result = SpearLootRules.apply(id, tree);
            for (String warning : result.warnings()) {
                MCB.LOGGER.warn("Spear loot {}: {}", id, warning);
            }
            // When nothing is added, the original table object stays in place; this includes the
            // case where apply reports no pools.
            if (result.added() == 0) return;
            LootTable modified = ForgeHooks.loadLootTable(GSON, event.getName(), result.table(), true);
            if (modified == null) {
                throw new IllegalStateException("Replacement loot table was null");
            }
            event.setTable(modified);
        } catch (RuntimeException exception) {
            MCB.LOGGER.error("Spear loot adaptation failed for {}; preserving the original table",
                    id, exception);
        }
    }
}
