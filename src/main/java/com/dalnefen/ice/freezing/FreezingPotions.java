/*
 * Factories for the two Freezing potions, each holding a single FREEZING effect instance;
 * FreezingRegistry passes them as suppliers, so they run at registration.
 */
package com.dalnefen.ice.freezing;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;

/** Freezing potion content: one-effect potions (45s base, 90s long). */
public final class FreezingPotions {

    /**
     * 20 ticks per second × 45 = 900 ticks; the long variant is 1800.
     */
    public static final int FREEZING_DURATION_TICKS = 20 * 45;
    public static final int LONG_FREEZING_DURATION_TICKS = FREEZING_DURATION_TICKS * 2;

    private FreezingPotions() {}

    static Potion freezing() {
        return new Potion("freezing",
                new MobEffectInstance(FreezingRegistry.FREEZING.get(), FREEZING_DURATION_TICKS));
    }

    static Potion longFreezing() {
        // Uses the same name string as freezing().
        return new Potion("freezing",
                new MobEffectInstance(FreezingRegistry.FREEZING.get(), LONG_FREEZING_DURATION_TICKS));
    }
}
