// Stand-in for Minecraft's SimpleCriterionTrigger, written from this mod's calls; not the real class.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> {
    private final Map<PlayerAdvancements, List<Listener<T>>> players = new HashMap<>();

    public abstract ResourceLocation m_7295_();

    protected T m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context) { return null; }

    /**
     * The player conditions in the json are never read, so every instance gets an empty predicate,
     * unlike Minecraft.
     */
    public T m_5868_(JsonObject json, DeserializationContext context) { return m_7214_(json, new ContextAwarePredicate(), context); }

    @SuppressWarnings("unchecked")
    public void m_6467_(PlayerAdvancements advancements, AbstractCriterionTriggerInstance instance, Advancement advancement, String criterion) {
        players.computeIfAbsent(advancements, k -> new ArrayList<>()).add(new Listener<>((T) instance, advancement, criterion));
    }

    /**
     * Only the test decides here, while Minecraft first matches each instance's player predicate
     * against the player.
     */
    protected void m_66234_(ServerPlayer player, Predicate<T> test) {
        PlayerAdvancements advancements = player.m_8960_();
        for (Listener<T> listener : List.copyOf(players.getOrDefault(advancements, List.of()))) {
            if (test.test(listener.instance())) {
                advancements.m_135988_(listener.advancement(), listener.criterion());
            }
        }
    }

    private record Listener<T>(T instance, Advancement advancement, String criterion) {}
}
