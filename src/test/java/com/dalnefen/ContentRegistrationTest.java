/*
 * Scans the compiled classes under com/dalnefen for classes that declare a DeferredRegister field.
 * It calls get on each of their static RegistryObject fields to confirm the entry resolves. A
 * second test checks the mod's game rule defaults and a rule id on a freshly built GameRules.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ContentRegistrationTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @Test
    void everyDeferredRegisterEntryIsInItsRegistry() throws Exception {
        // Climbs two levels from META-INF/mods.toml to the output root. For example, a path ending
        // in /classes/META-INF/mods.toml gives /classes.
        Path root = Path.of(ClassLoader.getSystemResource("META-INF/mods.toml").toURI()).getParent().getParent();
        List<String> missing = new ArrayList<>();
        int entries = 0;
        try (Stream<Path> files = Files.walk(root.resolve("com/dalnefen"))) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                // Turns a relative path into a binary class name; for example
                // com/dalnefen/Foo.class becomes com.dalnefen.Foo. The split is on '/' only.
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                // Classes in the mixin package are skipped and never loaded.
                if (name.startsWith("com.dalnefen.mixin.")) {
                    continue;
                }
                // Loading with initialize set to false keeps static initializers from running
                // here; reading a static field later does initialize the class.
                Class<?> type = Class.forName(name, false, ClassLoader.getSystemClassLoader());
                if (Stream.of(type.getDeclaredFields()).noneMatch(f -> f.getType() == DeferredRegister.class)) {
                    continue;
                }
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == RegistryObject.class) {
                        field.setAccessible(true);
                        entries++;
                        // Every failing entry is collected instead of stopping at the first one,
                        // so one run reports each unresolved Class.field.
                        try {
                            ((RegistryObject<?>) field.get(null)).get();
                        } catch (RuntimeException e) {
                            missing.add(name + "." + field.getName());
                        }
                    }
                }
            }
        }
        assertEquals(List.of(), missing);
        // Guards against a scan that finds nothing, which would pass the empty missing list
        // trivially.
        assertTrue(entries > 100, "entries found: " + entries);
    }

    @Test
    void gameRulesHaveTheirDefaultsInANewWorld() {
        // A new GameRules holds only registered defaults: spear pack safety true and chicken
        // jockey rider speed false, with the id string "chickenJockeyRiderSpeed".
        GameRules rules = new GameRules();
        assertTrue(rules.m_46207_(MCBGameRules.SPEAR_PACK_SAFETY));
        assertFalse(rules.m_46207_(MCBGameRules.CHICKEN_JOCKEY_RIDER_SPEED));
        assertEquals("chickenJockeyRiderSpeed", MCBGameRules.CHICKEN_JOCKEY_RIDER_SPEED.m_46328_());
    }
}
