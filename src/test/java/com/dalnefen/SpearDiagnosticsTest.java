/*
 * Checks two behaviours that a class fixes when it loads, by loading a second copy of
 * SpearHoldPolicy or SpearDebugTrace while a system property is set. startedWith sets the
 * property, forces the copy to initialise, then clears the property. As a result, the copy's
 * static initialisers see the property, but the normally loaded classes and later tests do not.
 * Each test reaches the copy only through reflection, because its Class object is distinct from
 * the one the test code was compiled against.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalnefen.item.SpearChargeProfile;
import com.dalnefen.item.SpearItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class SpearDiagnosticsTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /** The class as a JVM started with -D{property}=true loads it. */
    private static Class<?> startedWith(String property, Class<?> type) throws Exception {
        ClassLoader parent = ClassLoader.getSystemClassLoader();
        // Delegates every class to the system loader except the named type, which it defines
        // itself from the same class file bytes. The copy therefore links against the shared
        // versions of everything else.
        ClassLoader fresh = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals(type.getName())) {
                    return super.loadClass(name, resolve);
                }
                // Takes the per-name lock and checks findLoadedClass, so a repeated request
                // returns the copy already defined instead of calling defineClass twice for one
                // name, which the JVM rejects.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                        byte[] bytes = in.readAllBytes();
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        System.setProperty(property, "true");
        try {
            // Passing true runs static initialisation now, while the property is still set.
            return Class.forName(type.getName(), true, fresh);
        } finally {
            // Cleared in finally, so the property never outlives this call, even when loading
            // fails.
            System.clearProperty(property);
        }
    }

    @Test
    void legacyFiniteHoldPropertyBoundsTheSpearHold() throws Exception {
        SpearChargeProfile profile = ((SpearItem) ModItems.IRON_SPEAR.get()).chargeProfile;
        // The normally loaded spear reports a use duration of 72000.
        assertEquals(72000, new ItemStack(ModItems.IRON_SPEAR.get()).m_41779_());
        Class<?> legacy = startedWith("mcb.spear.legacyFiniteHold", SpearHoldPolicy.class);
        // In the copy loaded with the legacy property, useDuration returns the profile's
        // totalUseDurationTicks.
        assertEquals(profile.totalUseDurationTicks(), legacy.getMethod("useDuration", SpearChargeProfile.class).invoke(null, profile));
    }

    @Test
    void spearTraceSpeaksOnlyWithTheDebugProperty() throws Exception {
        List<String> heard = new ArrayList<>();
        // With the normally loaded class, log must not reach the listener. The final assertion
        // proves "plain run" was never heard.
        SpearDebugTrace.listener = heard::add;
        SpearDebugTrace.log(1, "plain run");
        SpearDebugTrace.listener = null;
        Class<?> debug = startedWith("mcb.spear.debug", SpearDebugTrace.class);
        // The copy has its own static listener field, so it is set separately through reflection.
        debug.getField("listener").set(null, (Consumer<String>) heard::add);
        debug.getMethod("log", int.class, String.class).invoke(null, 2, "debug run");
        assertEquals(List.of("debug run"), heard);
    }
}
