// Stand-in for Minecraft's AbstractCriterionTriggerInstance, written from this mod's calls; not the real class.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class AbstractCriterionTriggerInstance {
    private final ResourceLocation criterion;

    public AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) { this.criterion = criterion; }

    public ResourceLocation m_7294_() { return criterion; }

    public JsonObject m_7683_(SerializationContext context) { return new JsonObject(); }
}
