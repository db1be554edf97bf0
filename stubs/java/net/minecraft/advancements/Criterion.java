// Stand-in for Minecraft's Criterion, written from this mod's calls; not the real class.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;

public class Criterion {
    public AbstractCriterionTriggerInstance m_11416_() { return null; }
}
