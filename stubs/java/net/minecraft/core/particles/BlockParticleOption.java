// Stand-in for Minecraft's BlockParticleOption, written from this mod's calls; not the real class.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
    private final ParticleType<BlockParticleOption> type;

    public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) { this.type = type; }

    @Override
    public ParticleType<BlockParticleOption> m_6012_() { return type; }
}
