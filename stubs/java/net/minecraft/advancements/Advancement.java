// Stand-in for Minecraft's Advancement, written from this mod's calls; not the real class.
package net.minecraft.advancements;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Map<String, Criterion> criteria;
    private final String[][] requirements;

    public Advancement(ResourceLocation id, Map<String, Criterion> criteria, String[][] requirements) {
        this.id = id;
        this.criteria = criteria;
        this.requirements = requirements;
    }

    public ResourceLocation m_138327_() { return id; }

    public Map<String, Criterion> m_138325_() { return criteria; }

    public String[][] m_138329_() { return requirements; }
}
