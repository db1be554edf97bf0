// Stand-in for Minecraft's LootTable, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.Container;

public class LootTable {
    public void m_287188_(Container container, LootParams params, long seed) {}
}
