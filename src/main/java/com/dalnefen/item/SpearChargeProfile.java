/*
 * Holds per-material timing and speed thresholds for a spear charge and decides whether the
 * dismount, knockback or damage effect still applies. Each of the three checks passes a tick count
 * since the delay and two speeds to one shared test. That test needs the count to be within the
 * effect's window and both speeds to meet minimums scaled by a caller-supplied mobFactor. The
 * seven material presets are built once as static constants.
 */
package com.dalnefen.item;

public final class SpearChargeProfile {
    public static final int HIT_FEEDBACK_TICKS = 10;
    public static final int CONTACT_COOLDOWN_TICKS = 10;

    public static final float KNOCKBACK_MIN_SPEED = 5.1f;
    public static final float DAMAGE_MIN_RELATIVE_SPEED = 4.6f;

    public final int delayTicks;
    public final float damageMultiplier;
    public final int dismountWindowTicks;
    public final int knockbackWindowTicks;
    public final int damageWindowTicks;
    public final float dismountMinSpeed;

    public SpearChargeProfile(int delayTicks, float damageMultiplier, int dismountWindowTicks,
            int knockbackWindowTicks, int damageWindowTicks, float dismountMinSpeed) {
        this.delayTicks = delayTicks;
        this.damageMultiplier = damageMultiplier;
        this.dismountWindowTicks = dismountWindowTicks;
        this.knockbackWindowTicks = knockbackWindowTicks;
        this.damageWindowTicks = damageWindowTicks;
        this.dismountMinSpeed = dismountMinSpeed;
    }

    /**
     * This is the delay plus the damage window, which is the longest window in every preset;
     * WOODEN gives 15 + 300 = 315 ticks.
     */
    public int totalUseDurationTicks() {
        return delayTicks + damageWindowTicks;
    }

    public boolean testDismount(int ticksSinceDelay, double speed, double relativeSpeed, double mobFactor) {
        return test(ticksSinceDelay, dismountWindowTicks, dismountMinSpeed, 0.0f, speed, relativeSpeed, mobFactor);
    }

    /**
     * Knockback needs only raw speed: with mobFactor 0.5 the speed must reach 5.1 × 0.5 = 2.55,
     * while relative speed passes at any value of 0 or more.
     */
    public boolean testKnockback(int ticksSinceDelay, double speed, double relativeSpeed, double mobFactor) {
        return test(ticksSinceDelay, knockbackWindowTicks, KNOCKBACK_MIN_SPEED, 0.0f, speed, relativeSpeed, mobFactor);
    }

    /**
     * Damage is the reverse: speed only needs to be 0 or more, and relative speed must reach 4.6 ×
     * mobFactor, e.g. 4.6 at mobFactor 1 or 2.3 at 0.5.
     */
    public boolean testDamage(int ticksSinceDelay, double speed, double relativeSpeed, double mobFactor) {
        return test(ticksSinceDelay, damageWindowTicks, 0.0f, DAMAGE_MIN_RELATIVE_SPEED, speed, relativeSpeed,
                mobFactor);
    }

    /**
     * The window bound is inclusive, so IRON still allows dismount at tick 50 but not at 51.
     */
    private static boolean test(int duration, int maxDurationTicks, float minSpeed, float minRelativeSpeed,
            double speed, double relativeSpeed, double mobFactor) {
        return duration <= maxDurationTicks
                && speed >= minSpeed * mobFactor
                && relativeSpeed >= minRelativeSpeed * mobFactor;
    }

    public static final SpearChargeProfile WOODEN = new SpearChargeProfile(15, 0.7f, 100, 200, 300, 14.0f);
    public static final SpearChargeProfile STONE = new SpearChargeProfile(14, 0.82f, 90, 180, 275, 10.0f);
    public static final SpearChargeProfile COPPER = new SpearChargeProfile(13, 0.82f, 80, 165, 250, 9.0f);
    public static final SpearChargeProfile IRON = new SpearChargeProfile(12, 0.95f, 50, 135, 225, 8.0f);
    public static final SpearChargeProfile GOLDEN = new SpearChargeProfile(14, 0.7f, 70, 170, 275, 10.0f);
    public static final SpearChargeProfile DIAMOND = new SpearChargeProfile(10, 1.075f, 60, 130, 200, 7.5f);
    public static final SpearChargeProfile NETHERITE = new SpearChargeProfile(8, 1.2f, 50, 110, 175, 7.0f);
}
