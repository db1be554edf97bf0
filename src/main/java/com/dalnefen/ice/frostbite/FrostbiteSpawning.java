package com.dalnefen.ice.frostbite;

import com.dalnefen.MCBConfig;

public final class FrostbiteSpawning {
    private FrostbiteSpawning() {}

    /**
     * The enableFrostbiteSpawning setting of the common config.
     */
    public static boolean enabled() {
        return MCBConfig.ENABLE_FROSTBITE_SPAWNING.get();
    }
}
