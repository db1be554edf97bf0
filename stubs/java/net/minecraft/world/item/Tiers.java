// Stand-in for Minecraft's Tiers, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public enum Tiers implements Tier {
    WOOD,
    STONE,
    IRON,
    GOLD,
    DIAMOND,
    NETHERITE;

    @Override
    public float m_6631_() { return 0.0F; }

    @Override
    public TagKey<Block> getTag() {
        String namespace = this == STONE || this == IRON || this == DIAMOND ? "minecraft" : "forge";
        return BlockTags.create(new ResourceLocation(namespace, "needs_" + name().toLowerCase(Locale.ROOT) + "_tool"));
    }
}
