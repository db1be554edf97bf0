// Stand-in for Minecraft's PlayerAdvancements, written from this mod's calls; not the real class.
package net.minecraft.server;

import net.minecraft.advancements.Advancement;

public class PlayerAdvancements {
    public boolean m_135988_(Advancement advancement, String criterion) { return false; }
}
