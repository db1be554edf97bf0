package com.dalnefen.mixin;

import com.dalnefen.ice.icecaves.IceCavesClimate;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.biome.BiomeData;
import net.minecraft.data.worldgen.biome.OverworldBiomes;
import net.minecraft.world.level.biome.Biome;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BiomeData.class)
public abstract class BiomeDataIceCavesMixin {
    /**
     * Injected at TAIL, so vanilla biomes are already registered. Ice caves reuse the dripstone
     * caves biome settings under their own key.
     */
    @Inject(method = "bootstrap", at = @At("TAIL"))
    private static void mcb$registerIceCaves(BootstrapContext<Biome> context, CallbackInfo ci) {
        context.register(IceCavesClimate.ICE_CAVES, OverworldBiomes.dripstoneCaves(
            context.lookup(Registries.PLACED_FEATURE), context.lookup(Registries.CONFIGURED_CARVER)));
    }
}
