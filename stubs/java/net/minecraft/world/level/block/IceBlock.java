// Stand-in for Minecraft's IceBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class IceBlock extends HalfTransparentBlock {
    public IceBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Minecraft compares with 11 minus the light the state blocks, not plain 11.
        if (level.m_45517_(LightLayer.BLOCK, pos) > 11) {
            m_54168_(state, level, pos);
        }
    }

    protected void m_54168_(BlockState state, Level level, BlockPos pos) {
        level.m_7731_(pos, (level.m_6042_().f_63857_() ? Blocks.f_50016_ : Blocks.f_49990_).m_49966_(), 3);
    }
}
