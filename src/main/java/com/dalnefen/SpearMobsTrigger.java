/*
 * Defines an advancement criterion that is fired with the number of entities stabbed. It succeeds
 * once that number reaches the optional count given in the criterion JSON.
 */
package com.dalnefen;

import com.google.gson.JsonObject;

import java.util.Optional;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.GsonHelper;

public class SpearMobsTrigger extends SimpleCriterionTrigger<SpearMobsTrigger.TriggerInstance> {
    /**
     * Without a namespace, this id falls in the minecraft namespace.
     */
    static final ResourceLocation ID = new ResourceLocation("spear_mobs");

    @Override
    public ResourceLocation m_7295_() {
        return ID;
    }

    @Override
    protected TriggerInstance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context) {
        Optional<Integer> count = Optional.empty();
        // The count is optional, but when present it must be positive; 0 or a negative value
        // rejects the criterion with an exception.
        if (json.has("count")) {
            int value = GsonHelper.m_13927_(json, "count");
            if (value <= 0) {
                throw new IllegalArgumentException("Value must be positive: " + value);
            }
            count = Optional.of(value);
        }
        return new TriggerInstance(player, count);
    }

    public void trigger(ServerPlayer player, int stabbedEntities) {
        // The predicate handed to m_66234_ tests each instance against this call's stabbed count.
        m_66234_(player, instance -> instance.matches(stabbedEntities));
    }

    public static class TriggerInstance extends AbstractCriterionTriggerInstance {
        private final Optional<Integer> count;

        public TriggerInstance(ContextAwarePredicate player, Optional<Integer> count) {
            super(ID, player);
            this.count = count;
        }

        public boolean matches(int stabbedEntities) {
            // With no count, any call matches. With count 3, two stabbed entities fail while three
            // or five succeed.
            return count.isEmpty() || stabbedEntities >= count.get();
        }

        @Override
        public JsonObject m_7683_(SerializationContext context) {
            JsonObject json = super.m_7683_(context);
            // Writing count only when it is present lets the JSON read back through m_7214_ to an
            // equal instance.
            count.ifPresent(value -> json.addProperty("count", value));
            return json;
        }
    }
}
