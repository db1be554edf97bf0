// Stand-in for Minecraft's DecoratedPotBlockEntity, written from this mod's calls; not the real class.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.state.BlockState;

public class DecoratedPotBlockEntity extends BlockEntity {
    public DecoratedPotBlockEntity(BlockPos pos, BlockState state) {
        super(null, pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
    }
}
