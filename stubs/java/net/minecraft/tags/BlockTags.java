// Stand-in for Minecraft's BlockTags, written from this mod's calls; not the real class.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_13061_ = create(new ResourceLocation("base_stone_overworld"));

    public static TagKey<Block> create(ResourceLocation name) { return TagKey.m_203882_(Registries.f_256747_, name); }
}
