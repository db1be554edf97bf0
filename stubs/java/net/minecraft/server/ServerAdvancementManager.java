// Stand-in for Minecraft's ServerAdvancementManager, written from this mod's calls; not the real class.
package net.minecraft.server;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    public Advancement m_136041_(ResourceLocation id) { return null; }
}
