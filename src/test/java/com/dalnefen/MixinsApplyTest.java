/*
 * Boots the launcher, then walks the directory two levels above META-INF/mods.toml and turns every
 * .class path into a binary class name. Each class outside com.dalnefen.mixin is loaded without
 * being initialized, and the test passes only if MixinAgent.FAILURES is empty afterwards.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import standin.Launcher;
import standin.MixinAgent;

class MixinsApplyTest {
    @Test
    void everyClassOfTheBuildLoadsWithItsMixinsApplied() throws Exception {
        Launcher.boot();
        Path root = Path.of(ClassLoader.getSystemResource("META-INF/mods.toml").toURI()).getParent().getParent();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                // Takes the path relative to the root, swaps slashes for dots and drops the
                // suffix, so com/dalnefen/MCB.class becomes com.dalnefen.MCB.
                String name = root.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
                if (!name.startsWith("com.dalnefen.mixin.")) {
                    Class.forName(name, false, ClassLoader.getSystemClassLoader());
                }
            }
        }
        assertEquals(List.of(), MixinAgent.FAILURES);
    }
}
