package com.dalnefen.ice.freezing;

import net.minecraft.util.RandomSource;

public final class FreezingEmission {

    private FreezingEmission() {}

    /**
     * Decides whether an entity's tick emits a freezing particle, and which effect entry
     * to color it with. Chance is 1-in-4 when visible, 1-in-15 when invisible, and a
     * further 1-in-5 for ambient effects. Returns -1 for no emission; otherwise a
     * uniform index in [0, entries) where index 0 is the Freezing slot. The caller picks
     * the color by index, so a potion effect is only drawn if it is actually chosen.
     */
    public static int pick(RandomSource random, boolean allEffectsInvisible, boolean potentAmbient, int entries) {
        // With no entries there is no index to return, so neither random draw is made.
        if (entries <= 0) return -1;
        int chance = allEffectsInvisible ? 15 : 4;
        // Ambient multiplies the base chance: invisible and ambient gives 1-in-75, visible and
        // ambient 1-in-20.
        if (potentAmbient) chance *= 5;
        if (random.m_188503_(chance) != 0) return -1;
        return random.m_188503_(entries);
    }
}
