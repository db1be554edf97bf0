/*
 * Recipe condition that turns a JSON "option" string into an on/off check against one of two
 * config flags. The serializer reads the string, the constructor rejects anything but the two
 * known option names, and test then reads MODERN_LODESTONE_RECIPE for "modern_lodestone" and
 * CRAFTABLE_NAME_TAGS_AND_CANDLE_TRADES otherwise.
 */
package com.dalnefen;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

/**
 * {@link ICondition} to determine if an option is enabled.
 *
 */
public final class RecipeOptionCondition implements ICondition {

    private static final ResourceLocation ID = new ResourceLocation("dalnefen", "recipe_option");
    public static final Serializer SERIALIZER = new Serializer();

    private final String option;

    public RecipeOptionCondition(String option) {
        // An unknown name throws during parsing, so read reports it as a JSON syntax error.
        if (!option.equals("modern_lodestone") && !option.equals("craftable_name_tags")) {
            throw new JsonSyntaxException("Unknown MCB recipe option: " + option);
        }
        this.option = option;
    }

    @Override
    public ResourceLocation getID() {
        return ID;
    }

    @Override
    public boolean test(IContext context) {
        // The constructor admits only two names, so the else branch is reached only for
        // "craftable_name_tags".
        return this.option.equals("modern_lodestone")
                ? MCBConfig.MODERN_LODESTONE_RECIPE.get()
                : MCBConfig.CRAFTABLE_NAME_TAGS_AND_CANDLE_TRADES.get();
    }

    public static final class Serializer implements IConditionSerializer<RecipeOptionCondition> {

        @Override
        public void write(JsonObject json, RecipeOptionCondition value) {
            // Writes under the same "option" key that read expects, so a written condition reads
            // back equal.
            json.addProperty("option", value.option);
        }

        @Override
        public RecipeOptionCondition read(JsonObject json) {
            return new RecipeOptionCondition(GsonHelper.m_13906_(json, "option"));
        }

        @Override
        public ResourceLocation getID() {
            return RecipeOptionCondition.ID;
        }

    }

}
