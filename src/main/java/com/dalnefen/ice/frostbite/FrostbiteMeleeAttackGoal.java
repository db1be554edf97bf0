/*
 * A melee goal that gives way whenever Frostbite.shouldDoRangedAttack holds, checked both when
 * starting and when continuing, so the ranged goal can take over in the middle of a chase. The
 * time between strikes comes from the constructor instead of the superclass default.
 */
package com.dalnefen.ice.frostbite;

import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;

/**
 * Melee pursuit for as long as the Frostbite does not choose to throw, striking every attackTicks
 * ticks.
 */
public class FrostbiteMeleeAttackGoal extends MeleeAttackGoal {
    private final Frostbite frostbite;
    private final int attackTicks;

    public FrostbiteMeleeAttackGoal(Frostbite frostbite, double speedModifier, boolean followingTargetEvenIfNotSeen,
                                    int attackTicks) {
        super(frostbite, speedModifier, followingTargetEvenIfNotSeen);
        this.frostbite = frostbite;
        this.attackTicks = attackTicks;
    }

    @Override
    public boolean m_8036_() {
        return !frostbite.shouldDoRangedAttack() && super.m_8036_();
    }

    @Override
    public boolean m_8045_() {
        return !frostbite.shouldDoRangedAttack() && super.m_8045_();
    }

    @Override
    protected int m_183277_() {
        return attackTicks;
    }
}
