// Stand-in for Minecraft's BlockGetter, written from this mod's calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);

    FluidState m_6425_(BlockPos pos);

    BlockEntity m_7702_(BlockPos pos);

    BlockHitResult m_45547_(ClipContext context);

    /**
     * The real BlockGetter inherits these two height bounds from LevelHeightAccessor rather than
     * declaring them itself.
     */
    int m_141937_();

    int m_151558_();

    default BlockState getBlockState(BlockPos pos) { return m_8055_(pos); }

    default FluidState getFluidState(BlockPos pos) { return m_6425_(pos); }

    default int getMinBuildHeight() { return m_141937_(); }
}
