// Stand-in for Minecraft's Stats, written from this mod's calls; not the real class.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public class Stats {
    public static final ResourceLocation f_12928_ = new ResourceLocation("damage_dealt");
}
