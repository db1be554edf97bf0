/*
 * Holds two constants used elsewhere: the biome key that IceCavesBiomeCondition tests for and
 * IceCavesReach samples for, plus a climate parameter point. The class keeps no state and cannot
 * be instantiated.
 */
package com.dalnefen.ice.icecaves;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

/**
 * Key of the {@code ice_caves} biome and its climate parameter point.
 */
public final class IceCavesClimate {

    public static final ResourceKey<Biome> ICE_CAVES = ResourceKey.m_135785_(Registries.f_256952_,
            new ResourceLocation("minecraft", "ice_caves"));

    /**
     * Six ranges built by the same factory, each with its first bound below its second, followed
     * by one trailing 0.0F value; argument order follows that factory's signature.
     */
    public static final Climate.ParameterPoint POINT = Climate.m_186798_(
            Climate.Parameter.m_186822_(-1.0F, -0.8F), Climate.Parameter.m_186822_(-1.0F, 0.7F),
            Climate.Parameter.m_186822_(-1.05F, -0.19F), Climate.Parameter.m_186822_(-1.0F, 1.0F),
            Climate.Parameter.m_186822_(0.2F, 0.9F), Climate.Parameter.m_186822_(0.5F, 1.1F), 0.0F
    );

    private IceCavesClimate() {
    }
}
