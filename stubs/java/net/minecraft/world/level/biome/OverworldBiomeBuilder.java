// Stand-in for Minecraft's OverworldBiomeBuilder, written from this mod's calls; not the real class.
package net.minecraft.world.level.biome;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;

public class OverworldBiomeBuilder {
    public void m_187175_(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> parameters) {
        m_187226_(parameters);
    }

    private void m_187226_(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> parameters) {}
}
