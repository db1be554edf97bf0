/*
 * Adds an ice caves entry to the overworld's underground biome parameters whenever
 * IceCavesGeneration.enabled() reports true at the time the biome list is built; otherwise the
 * vanilla list is left unchanged.
 */
package com.dalnefen.mixin;

import com.dalnefen.ice.icecaves.IceCavesClimate;
import com.dalnefen.ice.icecaves.IceCavesGeneration;
import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.biome.OverworldBiomeBuilder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(OverworldBiomeBuilder.class)
public abstract class OverworldBiomeBuilderMixin {

    /**
     * require = 1 makes the mixin fail to apply if addUndergroundBiomes cannot be found, and TAIL
     * places the entry after the vanilla underground biomes.
     */
    @Inject(require = 1, method = "addUndergroundBiomes", at = @At("TAIL"))
    private void mcb$addIceCaves(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> parameters, CallbackInfo ci) {
        if (IceCavesGeneration.enabled()) {
            // Pairs the climate parameter point with the ice caves biome key.
            parameters.accept(Pair.of(IceCavesClimate.POINT, IceCavesClimate.ICE_CAVES));
        }
    }
}
