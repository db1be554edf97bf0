// Stand-in for Minecraft's Tiers, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * GOLD comes before DIAMOND here, so ordinal order differs from Minecraft, which lists DIAMOND
 * before GOLD.
 */
public enum Tiers implements Tier {
    WOOD(59, 0.0F),
    STONE(131, 1.0F),
    IRON(250, 2.0F),
    GOLD(32, 0.0F),
    DIAMOND(1561, 3.0F),
    NETHERITE(2031, 4.0F);

    private final int uses;
    private final float damage;

    Tiers(int uses, float damage) {
        this.uses = uses;
        this.damage = damage;
    }

    @Override
    public int m_6609_() { return uses; }

    @Override
    public float m_6631_() { return damage; }

    @Override
    public TagKey<Block> getTag() {
        String namespace = this == STONE || this == IRON || this == DIAMOND ? "minecraft" : "forge";
        return BlockTags.create(new ResourceLocation(namespace, "needs_" + name().toLowerCase(Locale.ROOT) + "_tool"));
    }
}
