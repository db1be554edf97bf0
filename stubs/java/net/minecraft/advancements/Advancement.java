// Stand-in for Minecraft's Advancement, written from this mod's calls; not the real class.
package net.minecraft.advancements;

import java.util.Map;

public class Advancement {
    private final Map<String, Criterion> criteria;
    private final String[][] requirements;

    public Advancement(Map<String, Criterion> criteria, String[][] requirements) {
        this.criteria = criteria;
        this.requirements = requirements;
    }

    public Map<String, Criterion> m_138325_() { return criteria; }

    public String[][] m_138329_() { return requirements; }
}
