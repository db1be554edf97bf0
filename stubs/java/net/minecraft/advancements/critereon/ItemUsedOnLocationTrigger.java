// Stand-in for Minecraft's ItemUsedOnLocationTrigger, written from this mod's calls; not the real class.
package net.minecraft.advancements.critereon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ItemUsedOnLocationTrigger {
    public void m_285767_(ServerPlayer player, BlockPos pos, ItemStack stack) {}
}
