// Stand-in for Minecraft's MultiPlayerGameMode, written from this mod's calls; not the real class.
package net.minecraft.client.multiplayer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class MultiPlayerGameMode {
    private int f_105202_;

    private void m_105297_() {}

    public void m_105223_(Player player, Entity target) { player.m_5706_(target); }

    public void m_105276_() {}
}
