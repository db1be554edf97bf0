/*
 * Gives tridents a rarity, returning EPIC whether or not they are enchanted.
 */
package com.dalnefen.item;

import net.minecraft.world.item.Rarity;

public final class TridentRarityPolicy {
    private TridentRarityPolicy() {
    }

    public static Rarity rarity(boolean enchanted) {
        return Rarity.EPIC;
    }
}
