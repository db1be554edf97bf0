// Stand-in for Minecraft's Advancement, written from this mod's calls; not the real class.
package net.minecraft.advancements;

import java.util.Map;

public class Advancement {
    public Map<String, Criterion> m_138325_() { return Map.of(); }
}
