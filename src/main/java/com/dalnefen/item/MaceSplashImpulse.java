/*
 * Works out the splash push from plain numbers: the offset from the smash target, the fall
 * distance, the knockback resistance and the config scale. MaceItem feeds it entities near the
 * target and applies the result as extra motion.
 */
package com.dalnefen.item;

public final class MaceSplashImpulse {
    public static final double RADIUS = 3.5D;

    private static final Impulse ZERO = new Impulse(0.0D, 0.0D, 0.0D);

    private MaceSplashImpulse() {
    }

    public record Impulse(double x, double y, double z) {
        /**
         * Used by callers to skip applying and syncing a push that does nothing.
         */
        public boolean isZero() {
            return x == 0.0D && y == 0.0D && z == 0.0D;
        }
    }

    /**
     * Returns ZERO for non-finite inputs, for a distance under 1e-4, and for a distance of RADIUS
     * or more. For example, distance 1.5, fall 6, resistance 0.2 and scale 1 give
     * (3.5-1.5)*0.7*2*0.8*1 = 2.24, split over x and z along the offset. y is 0.7*scale no matter
     * the distance or resistance.
     */
    public static Impulse calculate(double offsetX, double offsetY, double offsetZ,
            float fallDistance, double knockbackResistance, double configScale) {
        if (!Double.isFinite(offsetX) || !Double.isFinite(offsetY) || !Double.isFinite(offsetZ)
                || !Double.isFinite(knockbackResistance) || !Double.isFinite(configScale)) {
            return ZERO;
        }

        double distance = Math.sqrt(offsetX * offsetX + offsetY * offsetY + offsetZ * offsetZ);
        // The 1e-4 floor keeps the division by distance below well defined for an entity at the
        // target's own position.
        if (!Double.isFinite(distance) || distance < 1.0E-4D || distance >= RADIUS) {
            return ZERO;
        }

        // Both factors are clamped to [0,1], so a resistance of 1 or more cancels the horizontal
        // push, while the upward y term still depends only on the scale.
        double scale = Math.max(0.0D, Math.min(1.0D, configScale));
        double resistance = Math.max(0.0D, Math.min(1.0D, knockbackResistance));
        double magnitude = (RADIUS - distance) * 0.7D * (fallDistance > MaceItem.SMASH_ATTACK_HEAVY_THRESHOLD ? 2.0D : 1.0D)
                * (1.0D - resistance) * scale;
        if (magnitude <= 0.0D) {
            return ZERO;
        }

        return new Impulse(
                (offsetX / distance) * magnitude,
                0.7D * scale,
                (offsetZ / distance) * magnitude
        );
    }
}
