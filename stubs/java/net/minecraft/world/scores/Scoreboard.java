// Stand-in for Minecraft's Scoreboard, written from this mod's calls; not the real class.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
    private final Map<String, Objective> objectives = new HashMap<>();
    private final Map<String, Map<Objective, Score>> scores = new HashMap<>();
    private final Map<String, PlayerTeam> teamsByPlayer = new HashMap<>();

    public Objective m_83477_(String name) { return objectives.get(name); }

    /**
     * Unlike Minecraft, the new Objective here keeps none of the criteria, display name or render
     * type passed in.
     */
    public Objective m_83436_(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType) {
        if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        Objective objective = new Objective();
        objectives.put(name, objective);
        return objective;
    }

    public Score m_83471_(String owner, Objective objective) { return scores.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(objective, k -> new Score()); }

    public boolean m_6546_(String player, PlayerTeam team) {
        teamsByPlayer.put(player, team);
        return true;
    }

    public void m_6519_(String player, PlayerTeam team) { teamsByPlayer.remove(player, team); }
}
