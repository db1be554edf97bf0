// Stand-in for Minecraft's LootDataManager, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot;

import net.minecraft.resources.ResourceLocation;

public class LootDataManager {
    public LootTable m_278676_(ResourceLocation id) { return new LootTable(); }
}
