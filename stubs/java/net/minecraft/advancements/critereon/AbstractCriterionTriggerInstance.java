// Stand-in for Minecraft's AbstractCriterionTriggerInstance, written from this mod's calls; not the real class.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class AbstractCriterionTriggerInstance {
    public AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) {}

    public JsonObject m_7683_(SerializationContext context) { return new JsonObject(); }
}
