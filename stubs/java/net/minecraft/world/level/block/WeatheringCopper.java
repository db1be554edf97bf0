// Stand-in for Minecraft's WeatheringCopper, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import java.util.Optional;

public interface WeatheringCopper {
    static Optional<Block> m_154890_(Block block) { return Optional.empty(); }
}
