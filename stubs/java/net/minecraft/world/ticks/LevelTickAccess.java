// Stand-in for Minecraft's LevelTickAccess, written from this mod's calls; not the real class.
package net.minecraft.world.ticks;

import net.minecraft.core.BlockPos;

public class LevelTickAccess<T> {
    public boolean m_183582_(BlockPos pos, T type) { return false; }
}
