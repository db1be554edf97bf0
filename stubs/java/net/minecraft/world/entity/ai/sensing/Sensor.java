// Stand-in for Minecraft's Sensor, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.sensing;

import java.util.Set;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public abstract class Sensor<E extends LivingEntity> {
    public final void m_26806_(ServerLevel level, E entity) { m_5578_(level, entity); }

    protected abstract void m_5578_(ServerLevel level, E entity);

    public abstract Set<MemoryModuleType<?>> m_7163_();
}
