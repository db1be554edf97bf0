// Stand-in for Minecraft's SnowLayerBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class SnowLayerBlock extends Block {
    public SnowLayerBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState below = level.m_8055_(pos.m_7495_());
        if (below.m_60713_(Blocks.f_50126_) || below.m_60713_(Blocks.f_50354_)) {
            return false;
        }
        // The real block also accepts honey, soul sand and a full snow stack below.
        return Block.m_49918_(below.m_60812_(level, pos.m_7495_()), Direction.UP);
    }
}
