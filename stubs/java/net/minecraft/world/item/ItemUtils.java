// Stand-in for Minecraft's ItemUtils, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.world.entity.player.Player;

public class ItemUtils {
    public static ItemStack m_41813_(ItemStack held, Player player, ItemStack filled) { return filled; }
}
