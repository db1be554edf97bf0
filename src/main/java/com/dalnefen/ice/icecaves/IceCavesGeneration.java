package com.dalnefen.ice.icecaves;

import com.dalnefen.MCBConfig;
import com.dalnefen.ice.IceContent;

/** Resolves the Ice Caves worldgen toggle. */
public final class IceCavesGeneration {
    /** Test-only latch; production leaves this null and reads the loaded config. */
    private static volatile Boolean testOverride;

    private IceCavesGeneration() {}

    /** Installs or clears a test value so the worldgen gate can be exercised without a loaded config. */
    public static void setTestOverride(Boolean value) {
        testOverride = value;
    }

    /** Whether Ice Caves generation is enabled. */
    public static boolean enabled() {
        // One volatile read into a local, so the null check and the return see the same value.
        Boolean override = testOverride;
        if (override != null) {
            return override;
        }
        // get() throws IllegalStateException while the config is not loaded. The warning below is
        // then logged on every such call.
        try {
            return MCBConfig.ENABLE_ICE_CAVES_BIOME.get();
        } catch (IllegalStateException notLoaded) {
            // Config not loaded yet: default to enabled.
            IceContent.LOGGER.warn("MCB config not loaded while building the Overworld biome list; Ice Caves enabled by default");
            return true;
        }
    }
}
