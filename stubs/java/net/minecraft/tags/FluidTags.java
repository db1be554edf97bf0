// Stand-in for Minecraft's FluidTags, written from this mod's calls; not the real class.
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class FluidTags {
    public static final TagKey<Fluid> f_13131_ = TagKey.m_203882_(ResourceKey.<Fluid>m_135788_(new ResourceLocation("fluid")), new ResourceLocation("water"));
}
