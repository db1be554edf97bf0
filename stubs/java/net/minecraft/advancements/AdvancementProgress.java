// Stand-in for Minecraft's AdvancementProgress, written from this mod's calls; not the real class.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
    private final String[][] requirements;
    private final Set<String> done = new HashSet<>();

    public AdvancementProgress(String[][] requirements) { this.requirements = requirements; }

    public boolean m_8196_(String criterion) { return done.add(criterion); }

    /**
     * No requirements at all counts as done here, while Minecraft's check gives false then.
     */
    public boolean m_8193_() {
        for (String[] any : requirements) {
            boolean met = false;
            for (String criterion : any) {
                met |= done.contains(criterion);
            }
            if (!met) {
                return false;
            }
        }
        return true;
    }
}
