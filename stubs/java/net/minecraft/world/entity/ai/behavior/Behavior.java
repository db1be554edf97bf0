// Stand-in for Minecraft's Behavior, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class Behavior<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, MemoryStatus> entryCondition;
    private final int duration;

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition) { this(entryCondition, 0); }

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, int duration) {
        this.entryCondition = entryCondition;
        this.duration = duration;
    }

    protected boolean m_6114_(ServerLevel level, E owner) { return false; }

    protected boolean m_6737_(ServerLevel level, E owner, long gameTime) { return false; }

    protected void m_6735_(ServerLevel level, E owner, long gameTime) {}

    protected void m_6732_(ServerLevel level, E owner, long gameTime) {}

    protected void m_6725_(ServerLevel level, E owner, long gameTime) {}

    public enum Status {
        STOPPED,
        RUNNING
    }
}
