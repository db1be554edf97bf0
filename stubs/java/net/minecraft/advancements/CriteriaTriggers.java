// Stand-in for Minecraft's CriteriaTriggers, written from this mod's calls; not the real class.
package net.minecraft.advancements;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.critereon.EffectsChangedTrigger;
import net.minecraft.advancements.critereon.ItemUsedOnLocationTrigger;
import net.minecraft.advancements.critereon.LootTableTrigger;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;

public final class CriteriaTriggers {
    private static final Map<ResourceLocation, SimpleCriterionTrigger<?>> TRIGGERS = new HashMap<>();
    /**
     * These two are not put in the id map, so m_10597_ cannot find them, unlike Minecraft, which
     * registers each built-in trigger.
     */
    public static final LootTableTrigger f_10563_ = new LootTableTrigger();
    public static final ItemUsedOnLocationTrigger f_10562_ = new ItemUsedOnLocationTrigger();
    public static final EffectsChangedTrigger EFFECTS_CHANGED = m_10595_(new EffectsChangedTrigger());

    private CriteriaTriggers() {}

    public static <T extends SimpleCriterionTrigger<?>> T m_10595_(T trigger) {
        if (TRIGGERS.putIfAbsent(trigger.m_7295_(), trigger) != null) throw new IllegalArgumentException("Duplicate criterion id " + trigger.m_7295_());
        return trigger;
    }

    public static SimpleCriterionTrigger<?> m_10597_(ResourceLocation id) { return TRIGGERS.get(id); }
}
