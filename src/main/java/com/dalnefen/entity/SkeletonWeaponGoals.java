/*
 * Switches an AbstractSkeleton's attack goal between a ranged bow goal and a melee goal, both
 * built once per instance. reassess removes both goals from the selector, then adds one back at
 * priority 4, chosen by whether the stack in the hand picked by ProjectileUtil.m_37297_ matches
 * Items.f_42411_. Repeated calls therefore never leave both goals registered.
 */
package com.dalnefen.entity;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RangedBowAttackGoal;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Items;

public final class SkeletonWeaponGoals<T extends AbstractSkeleton> {
    private final T mob;
    private final GoalSelector selector;
    private final RangedBowAttackGoal<T> bow;
    private final MeleeAttackGoal melee;
    private final int hardInterval;
    private final int normalInterval;

    public SkeletonWeaponGoals(T mob, GoalSelector selector, int hardInterval, int normalInterval) {
        this.mob = mob;
        this.selector = selector;
        this.hardInterval = hardInterval;
        this.normalInterval = normalInterval;
        // The bow is built with hardInterval, but reassess sets the real interval before each add.
        this.bow = new RangedBowAttackGoal<>(mob, 1.0D, hardInterval, 15.0F);
        // This subclass calls m_21561_ with true when the goal starts and false when it stops,
        // tying that flag to the melee goal's active period.
        this.melee = new MeleeAttackGoal(mob, 1.2D, false) {
            @Override
            public void m_8056_() {
                super.m_8056_();
                mob.m_21561_(true);
            }

            @Override
            public void m_8041_() {
                super.m_8041_();
                mob.m_21561_(false);
            }
        };
    }

    public void reassess() {
        // Removing both goals first makes reassess safe to call any number of times.
        this.selector.m_25363_(bow);
        this.selector.m_25363_(melee);
        if (mob.m_21120_(ProjectileUtil.m_37297_(mob, Items.f_42411_)).m_150930_(Items.f_42411_)) {
            // For example, with ParchedEntity's 50 and 70 the interval is 50 on HARD and 70 on
            // every other difficulty.
            bow.m_25797_(this.mob.m_9236_().m_46791_() == Difficulty.HARD ? hardInterval : normalInterval);
            this.selector.m_25352_(4, bow);
        } else {
            this.selector.m_25352_(4, melee);
        }
    }
}
