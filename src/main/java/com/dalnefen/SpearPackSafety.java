package com.dalnefen;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;

/** Whether a zombie or piglin attacker should spare a same-kind candidate that is not its target. */
public final class SpearPackSafety {
    private SpearPackSafety() {}

    public static boolean shouldSkip(LivingEntity self, Entity candidate, boolean sharedFriendlyThreat) {
        // Never skips without a shared threat, for a non-mob attacker, or for the mob's current
        // target. Only zombie-to-zombie and piglin-to-piglin pairs are spared.
        return sharedFriendlyThreat
                && self instanceof Mob mob
                && mob.m_5448_() != candidate
                && (self instanceof Zombie && candidate instanceof Zombie
                || self instanceof AbstractPiglin && candidate instanceof AbstractPiglin);
    }
}
