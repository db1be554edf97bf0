// Stand-in for Minecraft's EmptyLootItem, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;

public class EmptyLootItem {
    public static LootPoolSingletonContainer.Builder m_79533_() {
        return new LootPoolSingletonContainer.Builder(weight -> new LootPoolSingletonContainer(null, weight, new JsonArray()));
    }
}
