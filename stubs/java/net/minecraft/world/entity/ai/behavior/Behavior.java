// Stand-in for Minecraft's Behavior, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import java.util.Map;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class Behavior<E extends LivingEntity> implements BehaviorControl<E> {
    private final Map<MemoryModuleType<?>, MemoryStatus> entryCondition;
    private final int duration;
    private Status status = Status.STOPPED;
    private long endTimestamp;

    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition) { this(entryCondition, 60); }

    /**
     * Start time plus this fixed duration is the deadline; Minecraft also has a min/max form that
     * picks a random length.
     */
    public Behavior(Map<MemoryModuleType<?>, MemoryStatus> entryCondition, int duration) {
        this.entryCondition = entryCondition;
        this.duration = duration;
    }

    @Override
    public Status m_22536_() { return status; }

    @Override
    public final boolean m_22554_(ServerLevel level, E owner, long gameTime) {
        if (entryCondition.entrySet().stream().allMatch(entry -> owner.m_6274_().m_21876_(entry.getKey(), entry.getValue())) && m_6114_(level, owner)) {
            status = Status.RUNNING;
            endTimestamp = gameTime + duration;
            m_6735_(level, owner, gameTime);
            return true;
        }
        return false;
    }

    @Override
    public final void m_22558_(ServerLevel level, E owner, long gameTime) {
        if (gameTime <= endTimestamp && m_6737_(level, owner, gameTime)) {
            m_6725_(level, owner, gameTime);
        } else {
            m_22562_(level, owner, gameTime);
        }
    }

    @Override
    public final void m_22562_(ServerLevel level, E owner, long gameTime) {
        status = Status.STOPPED;
        m_6732_(level, owner, gameTime);
    }

    @Override
    public String m_22566_() { return getClass().getSimpleName(); }

    protected boolean m_6114_(ServerLevel level, E owner) { return true; }

    protected boolean m_6737_(ServerLevel level, E owner, long gameTime) { return false; }

    protected void m_6735_(ServerLevel level, E owner, long gameTime) {}

    protected void m_6732_(ServerLevel level, E owner, long gameTime) {}

    protected void m_6725_(ServerLevel level, E owner, long gameTime) {}

    public enum Status {
        STOPPED,
        RUNNING
    }
}
