// Stand-in for Minecraft's Fluid, written from this mod's calls; not the real class.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

public class Fluid {
    public int m_6718_(LevelReader level) { return 0; }
}
