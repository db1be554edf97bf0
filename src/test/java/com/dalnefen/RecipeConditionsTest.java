/*
 * Checks that the set of recipes a server loads follows four config flags. With every flag on, the
 * shared server has seven mod recipes. With every flag off, a newly built server has only the
 * vanilla lodestone recipe.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class RecipeConditionsTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * The flags are static and shared by every test, so each is put back to true even when an
     * assertion fails midway.
     */
    @AfterEach
    void restoreConfig() {
        MCBConfig.ENABLE_MODERN_RECIPES.set(true);
        MCBConfig.MODERN_LODESTONE_RECIPE.set(true);
        MCBConfig.CRAFTABLE_NAME_TAGS_AND_CANDLE_TRADES.set(true);
        MCBConfig.ENABLE_ICE_CAVES_BIOME.set(true);
    }

    /**
     * Recipe ids as "namespace:path" strings, compared as a set so their order does not matter.
     */
    private static Set<String> recipes(MinecraftServer server) {
        return server.recipes().stream().map(ResourceLocation::toString).collect(Collectors.toSet());
    }

    @Test
    void aServerLoadsTheRecipesItsConfigOptionsAllow() {
        assertEquals(Set.of("dalnefen:lead", "dalnefen:saddle", "dalnefen:mace", "dalnefen:wind_charge", "dalnefen:modern_lodestone",
                "dalnefen:name_tag", "dalnefen:test_ice_caves"), recipes(Launcher.server));
        MCBConfig.ENABLE_MODERN_RECIPES.set(false);
        MCBConfig.MODERN_LODESTONE_RECIPE.set(false);
        MCBConfig.CRAFTABLE_NAME_TAGS_AND_CANDLE_TRADES.set(false);
        MCBConfig.ENABLE_ICE_CAVES_BIOME.set(false);
        // A new server is built after the flags change, so its recipes are loaded under the new
        // settings.
        assertEquals(Set.of("minecraft:lodestone"), recipes(new MinecraftServer()));
    }
}
