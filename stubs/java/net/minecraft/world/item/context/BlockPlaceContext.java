// Stand-in for Minecraft's BlockPlaceContext, written from this mod's calls; not the real class.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
    public Level m_43725_() { return null; }

    public BlockPos m_8083_() { return null; }

    public Direction m_43719_() { return null; }

    public Direction m_151260_() { return null; }

    public boolean m_7078_() { return false; }
}
