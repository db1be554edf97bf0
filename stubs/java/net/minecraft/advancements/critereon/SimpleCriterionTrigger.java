// Stand-in for Minecraft's SimpleCriterionTrigger, written from this mod's calls; not the real class.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import java.util.function.Predicate;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> {
    public abstract ResourceLocation m_7295_();

    protected T m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context) { return null; }

    protected void m_66234_(ServerPlayer player, Predicate<T> test) {}
}
