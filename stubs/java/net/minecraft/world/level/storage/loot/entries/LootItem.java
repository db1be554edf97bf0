// Stand-in for Minecraft's LootItem, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem {
    public static LootPoolSingletonContainer.Builder m_79579_(ItemLike item) {
        return new LootPoolSingletonContainer.Builder(weight -> new LootPoolSingletonContainer(ForgeRegistries.ITEMS.getKey(item.m_5456_()), weight, new JsonArray()));
    }
}
