// Stand-in for Minecraft's BlockSourceImpl, written from this mod's calls; not the real class.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public record BlockSourceImpl(ServerLevel m_7727_, BlockPos m_7961_) implements BlockSource {
    @Override
    public BlockState m_6414_() { return m_7727_.m_8055_(m_7961_); }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> T m_8118_() { return (T) m_7727_.m_7702_(m_7961_); }
}
