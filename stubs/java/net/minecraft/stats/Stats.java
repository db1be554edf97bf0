// Stand-in for Minecraft's Stats, written from this mod's calls; not the real class.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class Stats {
    public static final StatType<Block> f_12949_ = new StatType<>();
    public static final ResourceLocation f_12928_ = new ResourceLocation("damage_dealt");
}
