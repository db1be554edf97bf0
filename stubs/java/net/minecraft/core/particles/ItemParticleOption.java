// Stand-in for Minecraft's ItemParticleOption, written from this mod's calls; not the real class.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
    private final ParticleType<ItemParticleOption> type;

    public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack stack) { this.type = type; }

    @Override
    public ParticleType<ItemParticleOption> m_6012_() { return type; }
}
