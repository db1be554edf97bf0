/*
 * Checks how the common config file is read and rewritten. load writes TOML into a temporary game
 * directory, points the standin.gamedir property at it and registers the spec again, then returns
 * the file as it reads after registration. After each test the property is cleared and the spec
 * registered once more, so later tests see the run's own config. A last test checks that the
 * recipe-option condition serializer rejects JSON whose option is unknown or missing.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Launcher;

class ConfigTest {
    @TempDir
    Path gameDir;

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @AfterEach
    void reloadTheRunConfig() {
        System.clearProperty("standin.gamedir");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MCBConfig.COMMON_SPEC);
    }

    private String load(String toml) throws IOException {
        // The TempDir starts empty, so the config subfolder has to be created before the file can
        // be written.
        Path file = gameDir.resolve("config/dalnefen-common.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, toml);
        System.setProperty("standin.gamedir", gameDir.toString());
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MCBConfig.COMMON_SPEC);
        // Reads the file back after registration, so the caller sees what registration wrote over
        // the input rather than the input itself.
        return Files.readString(file);
    }

    @Test
    void zombieNautilusTakesOverTheLegacyNautilusKey() throws IOException {
        // Only the legacy key is given. The test expects its false to carry over to the zombie
        // nautilus option, to be written out under the new key, every section table to be written,
        // and an absent option such as camel husk to keep its default of true.
        String saved = load("[features]\nenableNautilus = false\n");
        assertFalse(MCBConfig.ENABLE_ZOMBIE_NAUTILUS.get());
        assertTrue(saved.contains("enableZombieNautilus = false"), saved);
        for (String table : new String[] { "features", "recipes", "combat", "vanillaBugFixes", "worldgen", "advanced" }) {
            assertTrue(saved.contains("[" + table + "]"), table);
        }
        assertTrue(MCBConfig.ENABLE_CAMEL_HUSK.get());
    }

    @Test
    void outOfRangeAndMistypedValuesAreCorrectedToTheirDefaults() throws IOException {
        // Example inputs and their expected results: nautilusSpawnRate 1.5 becomes 1.0, and
        // maceSplashKnockbackScale -0.5 becomes 0.35. The string "no" given for a boolean is
        // replaced by the default true. The quoted "false" for enableNautilus is mistyped, so both
        // nautilus options stay true and nothing carries over. modernLodestoneRecipe false is
        // valid and is kept.
        load("[features]\nnautilusSpawnRate = 1.5\nenableBreeze = \"no\"\nenableNautilus = \"false\"\n"
                + "[combat]\nmaceSplashKnockbackScale = -0.5\n[recipes]\nmodernLodestoneRecipe = false\n");
        assertEquals(1.0, MCBConfig.NAUTILUS_SPAWN_RATE.get());
        assertTrue(MCBConfig.ENABLE_BREEZE.get());
        assertEquals(0.35, MCBConfig.MACE_SPLASH_KNOCKBACK_SCALE.get());
        assertFalse(MCBConfig.MODERN_LODESTONE_RECIPE.get());
        assertTrue(MCBConfig.ENABLE_NAUTILUS.get());
        assertTrue(MCBConfig.ENABLE_ZOMBIE_NAUTILUS.get());
    }

    @Test
    void recipeOptionsOutsideTheTwoKnownAreRefused() {
        // One object names an option outside the accepted set and the other has no option at all;
        // reading either must throw JsonSyntaxException.
        JsonObject unknown = JsonParser.parseString("{\"type\":\"dalnefen:recipe_option\",\"option\":\"modern_furnace\"}").getAsJsonObject();
        JsonObject missing = JsonParser.parseString("{\"type\":\"dalnefen:recipe_option\"}").getAsJsonObject();
        assertThrows(JsonSyntaxException.class, () -> RecipeOptionCondition.SERIALIZER.read(unknown));
        assertThrows(JsonSyntaxException.class, () -> RecipeOptionCondition.SERIALIZER.read(missing));
    }
}
