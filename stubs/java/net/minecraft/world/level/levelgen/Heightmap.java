// Stand-in for Minecraft's Heightmap, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        OCEAN_FLOOR_WG(BlockState::m_245147_),
        MOTION_BLOCKING_NO_LEAVES(state -> state.m_245147_() || !state.m_60819_().m_76178_());

        private final Predicate<BlockState> isOpaque;

        Types(Predicate<BlockState> isOpaque) { this.isOpaque = isOpaque; }

        public Predicate<BlockState> m_64299_() { return isOpaque; }
    }
}
