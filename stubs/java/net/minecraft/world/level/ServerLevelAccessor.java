// Stand-in for Minecraft's ServerLevelAccessor, written from this mod's calls; not the real class.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
    default void m_47205_(Entity entity) { entity.m_20199_().forEach(this::m_7967_); }
}
