package com.dalnefen;

import com.dalnefen.item.SpearChargeProfile;

/**
 * Side-neutral spear hold and effect-window timing. Every input is explicit; the only
 * process-wide setting is the legacy finite-hold flag, read once when the class loads.
 */
public final class SpearHoldPolicy {
    /** Read once at class load ({@code mcb.spear.legacyFiniteHold}). */
    private static final boolean LEGACY_FINITE_HOLD =
            Boolean.getBoolean("mcb.spear.legacyFiniteHold");

    /** Use duration of an unbounded hold. */
    public static final int KINETIC_WEAPON_USE_DURATION = 72000;

    private SpearHoldPolicy() {}

    public static boolean isLegacyFiniteHold() {
        return LEGACY_FINITE_HOLD;
    }

    /** Physical hold lifetime under the current process policy. */
    public static int useDuration(SpearChargeProfile profile) {
        // The legacy finite-hold flag switches this to the profile's own total duration.
        return useDuration(profile, !LEGACY_FINITE_HOLD);
    }

    /**
     * The unbounded use duration for a real lifetime; otherwise the profile's total
     * use duration.
     */
    public static int useDuration(SpearChargeProfile profile, boolean realLifetime) {
        // 72000 ticks is one hour at 20 ticks per second.
        return realLifetime ? KINETIC_WEAPON_USE_DURATION : profile.totalUseDurationTicks();
    }

    /** Always the profile's total use duration, regardless of the hold policy. */
    public static int engagementDuration(SpearChargeProfile profile) {
        return profile.totalUseDurationTicks();
    }

    /**
     * True once the ticks since the delay exceed the longest of the damage, dismount and
     * knockback windows.
     */
    public static boolean effectsExpired(SpearChargeProfile profile, int ticksSinceDelay) {
        // Strictly greater, so effects still apply on the tick equal to the longest window. For
        // example, windows of 10, 5 and 8 expire at 11.
        return ticksSinceDelay > Math.max(profile.damageWindowTicks,
                Math.max(profile.dismountWindowTicks, profile.knockbackWindowTicks));
    }
}
