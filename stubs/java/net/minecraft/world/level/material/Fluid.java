// Stand-in for Minecraft's Fluid, written from this mod's calls; not the real class.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.LevelReader;
import standin.Data;

public class Fluid {
    public int m_6718_(LevelReader level) { return 0; }

    public boolean m_205067_(TagKey<Fluid> tag) { return Data.tagged(tag, BuiltInRegistries.registry(Registries.f_256808_).m_7981_(this)); }
}
