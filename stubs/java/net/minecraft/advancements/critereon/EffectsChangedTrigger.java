// Stand-in for Minecraft's EffectsChangedTrigger, written from this mod's data; not the real class.
package net.minecraft.advancements.critereon;

import java.util.Set;
import java.util.stream.Collectors;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.registries.ForgeRegistries;

public class EffectsChangedTrigger extends SimpleCriterionTrigger<EffectsChangedTrigger.TriggerInstance> {
    private static final ResourceLocation ID = new ResourceLocation("effects_changed");

    @Override
    public ResourceLocation m_7295_() { return ID; }

    @Override
    protected TriggerInstance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context) {
        return new TriggerInstance(json, player);
    }

    public void trigger(ServerPlayer player) {
        Set<ResourceLocation> active = player.m_21220_().stream().map(effect -> ForgeRegistries.MOB_EFFECTS.getKey(effect.m_19544_())).collect(Collectors.toSet());
        m_66234_(player, instance -> active.containsAll(instance.effects));
    }

    public static class TriggerInstance extends AbstractCriterionTriggerInstance {
        private final JsonObject conditions;
        private final Set<ResourceLocation> effects;

        TriggerInstance(JsonObject conditions, ContextAwarePredicate player) {
            super(ID, player);
            this.conditions = conditions;
            // Only the effect ids under "effects" are read, and per-effect conditions such as
            // amplifier or duration are ignored, while Minecraft checks those for each effect.
            this.effects = conditions.has("effects") ? conditions.getAsJsonObject("effects").keySet().stream().map(ResourceLocation::new).collect(Collectors.toSet()) : Set.of();
        }

        @Override
        public JsonObject m_7683_(SerializationContext context) { return conditions; }
    }
}
