// Stand-in for Minecraft's LootTableTrigger, written from this mod's calls; not the real class.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class LootTableTrigger {
    public void m_54597_(ServerPlayer player, ResourceLocation lootTable) {}
}
