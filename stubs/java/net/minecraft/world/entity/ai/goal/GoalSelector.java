// Stand-in for Minecraft's GoalSelector, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);
    private final EnumSet<Goal.Flag> disabledFlags = EnumSet.noneOf(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { availableGoals.add(new WrappedGoal(priority, goal)); }

    public void m_25363_(Goal goal) {
        availableGoals.stream().filter(wrapped -> wrapped.m_26015_() == goal).forEach(WrappedGoal::m_8041_);
        availableGoals.removeIf(wrapped -> wrapped.m_26015_() == goal);
    }

    public Set<WrappedGoal> m_148105_() { return availableGoals; }

    public Stream<WrappedGoal> m_25386_() { return availableGoals.stream().filter(WrappedGoal::m_7620_); }

    /**
     * Runs every step on each call; Minecraft's selector also has a lighter pass that ticks only
     * running goals needing every-tick updates, which this stub lacks.
     */
    public void m_25373_() {
        for (WrappedGoal goal : new ArrayList<>(availableGoals)) {
            if (goal.m_7620_() && (disabled(goal) || !goal.m_8045_())) goal.m_8041_();
        }
        lockedFlags.values().removeIf(goal -> !goal.m_7620_());
        for (WrappedGoal goal : new ArrayList<>(availableGoals)) {
            if (!goal.m_7620_() && !disabled(goal) && replaceable(goal) && goal.m_8036_()) {
                for (Goal.Flag flag : goal.m_7684_()) {
                    WrappedGoal old = lockedFlags.put(flag, goal);
                    if (old != null) old.m_8041_();
                }
                goal.m_8056_();
            }
        }
        m_25386_().toList().forEach(WrappedGoal::m_8037_);
    }

    private boolean disabled(WrappedGoal goal) {
        return goal.m_7684_().stream().anyMatch(disabledFlags::contains);
    }

    private boolean replaceable(WrappedGoal goal) {
        return goal.m_7684_().stream().allMatch(flag -> !lockedFlags.containsKey(flag) || lockedFlags.get(flag).m_26002_(goal));
    }

    public void m_25360_(Goal.Flag flag, boolean enabled) {
        if (enabled) {
            disabledFlags.remove(flag);
        } else {
            disabledFlags.add(flag);
        }
    }
}
