package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;

import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class RecipeConditionsTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @AfterEach
    void restoreConfig() {
        MCBConfig.ENABLE_MODERN_RECIPES.set(true);
        MCBConfig.MODERN_LODESTONE_RECIPE.set(true);
        MCBConfig.CRAFTABLE_NAME_TAGS_AND_CANDLE_TRADES.set(true);
        MCBConfig.ENABLE_ICE_CAVES_BIOME.set(true);
    }

    private static boolean loads(String id) throws IOException {
        String[] parts = id.split(":");
        try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("data/" + parts[0] + "/recipes/" + parts[1] + ".json"))) {
            JsonObject recipe = JsonParser.parseReader(reader).getAsJsonObject();
            return CraftingHelper.processConditions(recipe, "conditions", ICondition.IContext.EMPTY);
        }
    }

    private static List<Boolean> recipes() throws IOException {
        return List.of(loads("dalnefen:lead"), loads("dalnefen:saddle"), loads("dalnefen:mace"), loads("dalnefen:wind_charge"),
                loads("dalnefen:modern_lodestone"), loads("minecraft:lodestone"), loads("dalnefen:name_tag"));
    }

    @Test
    void recipesLoadAsTheirConfigOptionsSay() throws IOException {
        assertEquals(List.of(true, true, true, true, true, false, true), recipes());
        MCBConfig.ENABLE_MODERN_RECIPES.set(false);
        MCBConfig.MODERN_LODESTONE_RECIPE.set(false);
        MCBConfig.CRAFTABLE_NAME_TAGS_AND_CANDLE_TRADES.set(false);
        assertEquals(List.of(false, false, false, false, false, true, false), recipes());
    }

    @Test
    void iceCavesConditionFollowsTheBiomeOption() {
        JsonObject data = JsonParser.parseString("{\"conditions\":[{\"type\":\"dalnefen:ice_caves_enabled\"}]}").getAsJsonObject();
        assertEquals(true, CraftingHelper.processConditions(data, "conditions", ICondition.IContext.EMPTY));
        MCBConfig.ENABLE_ICE_CAVES_BIOME.set(false);
        assertEquals(false, CraftingHelper.processConditions(data, "conditions", ICondition.IContext.EMPTY));
    }
}
