// Stand-in for Minecraft's HasCustomInventoryScreen, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public interface HasCustomInventoryScreen {
    void m_213583_(Player player);
}
