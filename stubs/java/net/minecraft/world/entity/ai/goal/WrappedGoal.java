// Stand-in for Minecraft's WrappedGoal, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

/**
 * Unlike Minecraft's wrapper, this one does not forward setting flags or the every-tick query to
 * the wrapped goal.
 */
public class WrappedGoal extends Goal {
    private final Goal goal;
    private final int priority;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public boolean m_26002_(WrappedGoal other) { return m_6767_() && other.priority < priority; }

    @Override
    public boolean m_8036_() { return goal.m_8036_(); }

    @Override
    public boolean m_8045_() { return goal.m_8045_(); }

    @Override
    public boolean m_6767_() { return goal.m_6767_(); }

    @Override
    public void m_8056_() {
        if (!running) {
            running = true;
            goal.m_8056_();
        }
    }

    @Override
    public void m_8041_() {
        if (running) {
            running = false;
            goal.m_8041_();
        }
    }

    @Override
    public void m_8037_() { goal.m_8037_(); }

    @Override
    public EnumSet<Goal.Flag> m_7684_() { return goal.m_7684_(); }

    public Goal m_26015_() { return goal; }

    public boolean m_7620_() { return running; }
}
