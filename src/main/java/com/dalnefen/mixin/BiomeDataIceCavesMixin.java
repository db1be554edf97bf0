/*
 * Adds the IceCavesClimate.ICE_CAVES biome to BiomeData's bootstrap, after the vanilla entries,
 * because the injection is at TAIL. The biome comes from OverworldBiomes.m_194876_, fed with two
 * lookups taken from the same bootstrap context, so it is registered alongside the built-in biomes
 * during bootstrap.
 */
package com.dalnefen.mixin;

import com.dalnefen.ice.icecaves.IceCavesClimate;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.data.worldgen.biome.BiomeData;
import net.minecraft.data.worldgen.biome.OverworldBiomes;
import net.minecraft.world.level.biome.Biome;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BiomeData.class)
public abstract class BiomeDataIceCavesMixin {
    @Inject(method = "bootstrap", at = @At("TAIL"))
    private static void mcb$registerIceCaves(BootstapContext<Biome> context, CallbackInfo ci) {
        context.m_255272_(IceCavesClimate.ICE_CAVES, OverworldBiomes.m_194876_(
            context.m_255420_(Registries.f_256988_), context.m_255420_(Registries.f_257003_)));
    }
}
