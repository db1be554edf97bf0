// Stand-in for Minecraft's HalfTransparentBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HalfTransparentBlock extends Block {
    public HalfTransparentBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    public boolean m_6104_(BlockState state, BlockState neighbor, Direction direction) {
        return neighbor.m_60713_(this) || super.m_6104_(state, neighbor, direction);
    }
}
