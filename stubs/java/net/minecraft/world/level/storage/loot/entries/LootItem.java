// Stand-in for Minecraft's LootItem, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.ItemLike;

public class LootItem {
    public static LootPoolSingletonContainer.Builder m_79579_(ItemLike item) { return new LootPoolSingletonContainer.Builder(); }
}
