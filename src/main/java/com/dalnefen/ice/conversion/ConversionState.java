/*
 * Stores the registered synched-data accessor for a zombie's freeze-conversion flag and answers
 * whether a zombie is freeze- or drowning-converting; Frostbite zombies report their own drowning
 * state, other zombies report m_34329_.
 */
package com.dalnefen.ice.conversion;

import com.dalnefen.ice.frostbite.Frostbite;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.world.entity.monster.Zombie;

public final class ConversionState {
    private static EntityDataAccessor<Boolean> freezeConverting;

    private ConversionState() {
    }

    public static EntityDataAccessor<Boolean> registerFreezeFlag(EntityDataAccessor<Boolean> accessor) {
        freezeConverting = accessor;
        return accessor;
    }

    public static EntityDataAccessor<Boolean> freezeFlag() {
        return freezeConverting;
    }

    /**
     * Reads through whatever accessor registerFreezeFlag stored, so registration has to happen
     * before any call.
     */
    public static boolean isFreezeConverting(Zombie zombie) {
        return zombie.m_20088_().m_135370_(freezeConverting);
    }

    public static boolean isDrowningConverting(Zombie zombie) {
        return zombie instanceof Frostbite frostbite ? frostbite.isDrowningConverting() : zombie.m_34329_();
    }
}
