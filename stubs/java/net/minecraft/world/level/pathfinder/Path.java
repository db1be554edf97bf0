// Stand-in for Minecraft's Path, written from this mod's calls; not the real class.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Path {
    public BlockPos m_77406_() { return null; }

    public boolean m_77403_() { return true; }
}
