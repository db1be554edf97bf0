// Stand-in for Minecraft's Criterion, written from this mod's calls; not the real class.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;

public class Criterion {
    private final AbstractCriterionTriggerInstance trigger;

    public Criterion(AbstractCriterionTriggerInstance trigger) { this.trigger = trigger; }

    public AbstractCriterionTriggerInstance m_11416_() { return trigger; }
}
