// Stand-in for Minecraft's Tier, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public interface Tier {
    int m_6609_();

    float m_6631_();

    default TagKey<Block> getTag() { return null; }
}
