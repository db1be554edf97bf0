// Stand-in for Minecraft's MobEffect, written from this mod's calls; not the real class.
package net.minecraft.world.effect;

import java.util.function.Consumer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.extensions.common.IClientMobEffectExtensions;

public class MobEffect {
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) { this.color = color; }

    public int m_19484_() { return color; }

    public void m_6742_(LivingEntity entity, int amplifier) {}

    public boolean m_6584_(int duration, int amplifier) { return false; }

    public void initializeClient(Consumer<IClientMobEffectExtensions> consumer) {}
}
