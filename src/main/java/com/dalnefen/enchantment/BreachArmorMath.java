/*
 * Softens a protection reduction: the fraction lost shrinks by 0.15 per breach level, clamped to
 * 0..1, while invalid, non-finite or non-positive input returns protectionAfter unchanged.
 */
package com.dalnefen.enchantment;

public final class BreachArmorMath {
    private BreachArmorMath() {}

    public static float apply(float protectionBefore, float protectionAfter, int breachLevel) {
        if (breachLevel <= 0 || protectionBefore <= 0)
            return protectionAfter;
        if (!Float.isFinite(protectionBefore) || !Float.isFinite(protectionAfter) || protectionAfter < 0 || protectionAfter > protectionBefore)
            return protectionAfter;

        float reducedProportion = 1 - protectionAfter / protectionBefore;
        // Before 20, after 10, level 1: 0.5 − 0.15 = 0.35, so the result is 20 × 0.65 = 13.
        float additionalReduction = Math.max(0, Math.min(1, reducedProportion - 0.15f * breachLevel));
        return protectionBefore * (1 - additionalReduction);
    }
}
