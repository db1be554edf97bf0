/*
 * Wraps existing brain behaviours so they step aside while the mob's main-hand item is a
 * SpearItem. The melee wrapper tests the item before calling the original trigger. The movement
 * wrapper refuses to start with a spear and, if a spear appears mid-run, calls the original's stop
 * method instead of its tick. Status, stop and name pass straight through to the wrapped
 * behaviour.
 */
package com.dalnefen.entity;

import com.dalnefen.item.SpearItem;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.behavior.BehaviorControl;
import net.minecraft.world.entity.ai.behavior.OneShot;

/**
 * Wraps vanilla brain behaviours so they stand aside while the mob holds a spear in its main hand.
 */
public final class SpearBehaviorGate {
    private SpearBehaviorGate() {}

    public static OneShot<Mob> melee(OneShot<Mob> original) {
        return new OneShot<>() {
            @Override
            public boolean m_257808_(ServerLevel level, Mob mob, long gameTime) {
                // Because the item test comes first in the &&, the original trigger is never
                // called while a spear is held, so none of its effects run.
                return !(mob.m_21205_().m_41720_() instanceof SpearItem)
                        && original.m_257808_(level, mob, gameTime);
            }
        };
    }

    public static BehaviorControl<Mob> movement(BehaviorControl<Mob> original) {
        return new BehaviorControl<>() {
            @Override
            public Behavior.Status m_22536_() {
                return original.m_22536_();
            }

            @Override
            public boolean m_22554_(ServerLevel level, Mob mob, long gameTime) {
                return !(mob.m_21205_().m_41720_() instanceof SpearItem)
                        && original.m_22554_(level, mob, gameTime);
            }

            @Override
            public void m_22558_(ServerLevel level, Mob mob, long gameTime) {
                // The item is checked on every tick, not only at start, so switching to a spear
                // mid-run hands control to the original's m_22562_ instead of ticking it.
                if (mob.m_21205_().m_41720_() instanceof SpearItem) {
                    original.m_22562_(level, mob, gameTime);
                } else {
                    original.m_22558_(level, mob, gameTime);
                }
            }

            @Override
            public void m_22562_(ServerLevel level, Mob mob, long gameTime) {
                original.m_22562_(level, mob, gameTime);
            }

            @Override
            public String m_22566_() {
                // The wrapper's name embeds the original's name, so both stay identifiable.
                return "mcb:spear_gate(" + original.m_22566_() + ")";
            }
        };
    }
}
