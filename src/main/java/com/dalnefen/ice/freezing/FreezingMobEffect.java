/*
 * A harmful mob effect whose tick hook raises the value read by m_146888_ by one, capped at
 * m_146891_, but only when m_142079_ is true. It also hands a client extension for its icon to
 * Forge.
 */
package com.dalnefen.ice.freezing;

import com.dalnefen.ice.client.FreezingIconFallback;

import java.util.function.Consumer;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

public class FreezingMobEffect extends MobEffect {

    public static final int COLOR = 0x9EEEEE;
    private static final int FREEZE_TICKS_PER_EFFECT_TICK = 1;

    public FreezingMobEffect() {
        super(MobEffectCategory.HARMFUL, COLOR);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (!entity.m_142079_()) return;
        // Math.min holds the value at the cap, so with a cap of 140 and a current value of 140 it
        // stays 140 rather than becoming 141.
        entity.m_146917_(Math.min(entity.m_146891_(), entity.m_146888_() + FREEZE_TICKS_PER_EFFECT_TICK));
    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Returns true whatever the duration and amplifier are, so this check never depends on
        // either.
        return true;
    }

    @Override
    public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {
        consumer.accept(FreezingIconFallback.INSTANCE);
    }
}
