/*
 * Recipe condition with the id dalnefen:modern_recipes_enabled that passes exactly when
 * ENABLE_MODERN_RECIPES is true at the moment it is tested. Its serializer carries no fields: it
 * writes nothing and reads back a new instance, so any extra JSON keys are ignored.
 */
package com.dalnefen;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

public class ModernRecipesEnabledCondition implements ICondition {
    public static final Serializer SERIALIZER = new Serializer();

    @Override
    public ResourceLocation getID() {
        // This id and the serializer's id are separate literals and must be kept identical.
        return new ResourceLocation("dalnefen", "modern_recipes_enabled");
    }

    @Override
    public boolean test(IContext context) {
        // Check the config value - recipes only load if enabled.
        return MCBConfig.ENABLE_MODERN_RECIPES.get();
    }

    @Override
    public String toString() {
        return "modern_recipes_enabled";
    }

    public static class Serializer implements IConditionSerializer<ModernRecipesEnabledCondition> {
        @Override
        public void write(JsonObject json, ModernRecipesEnabledCondition value) {
            // No additional data needed
        }

        @Override
        public ModernRecipesEnabledCondition read(JsonObject json) {
            // No JSON fields are read, so every read yields an equivalent condition.
            return new ModernRecipesEnabledCondition();
        }

        @Override
        public ResourceLocation getID() {
            return new ResourceLocation("dalnefen", "modern_recipes_enabled");
        }
    }
}
