// Stand-in for Minecraft's FrostedIceBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class FrostedIceBlock extends IceBlock {
    public static final IntegerProperty f_53561_ = new IntegerProperty("age", 0, 3);

    public FrostedIceBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_53561_); }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { m_213897_(state, level, pos, random); }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Uses block light only and drops Minecraft's one-in-three or neighbour-count gate, its
        // light-block term and the melting of adjacent frosted ice.
        if (level.m_45517_(LightLayer.BLOCK, pos) <= 11 - state.m_61143_(f_53561_) || !m_53592_(state, level, pos)) {
            level.m_186460_(pos, this, 20 + random.m_188503_(21));
        }
    }

    private boolean m_53592_(BlockState state, Level level, BlockPos pos) {
        int age = state.m_61143_(f_53561_);
        if (age < 3) {
            level.m_7731_(pos, state.m_61124_(f_53561_, age + 1), 2);
            return false;
        }
        m_54168_(state, level, pos);
        return true;
    }
}
