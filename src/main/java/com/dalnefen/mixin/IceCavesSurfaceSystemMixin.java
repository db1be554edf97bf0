/*
 * Hooks SurfaceSystem.buildSurface at both ends. At entry it stores an IceCavesReach built from
 * the biome manager and chunk in IceCavesReach.CURRENT, and it replaces the rule argument with
 * IceCavesSurfaceRules.wrap of it. At return it removes the stored value, so anything reading
 * CURRENT during the build sees only the chunk being built. Every hook has require = 1, so a
 * missing target makes the mixin fail instead of being skipped.
 */
package com.dalnefen.mixin;

import com.dalnefen.ice.icecaves.IceCavesReach;
import com.dalnefen.ice.icecaves.IceCavesSurfaceRules;

import net.minecraft.core.Registry;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.NoiseChunk;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.SurfaceSystem;
import net.minecraft.world.level.levelgen.WorldGenerationContext;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Surface building runs the surface rule with the ice-cave rules spliced in, while the chunk's
 * ice-caves grid is published on this thread for IceCavesBiomeCondition.
 */
@Mixin(SurfaceSystem.class)
public abstract class IceCavesSurfaceSystemMixin {

    @Inject(method = "buildSurface", at = @At("HEAD"), require = 1)
    private void mcb$publishReach(RandomState randomState, BiomeManager biomeManager, Registry<Biome> biomes,
                                  boolean useLegacyRandomSource, WorldGenerationContext context, ChunkAccess chunk,
                                  NoiseChunk noiseChunk, SurfaceRules.RuleSource ruleSource, CallbackInfo ci) {
        // Runs before the wrapped rule is applied, so the rule's conditions can read this chunk's
        // grid throughout the build.
        IceCavesReach.CURRENT.set(IceCavesReach.of(biomeManager, chunk));
    }

    @ModifyVariable(method = "buildSurface", at = @At("HEAD"), argsOnly = true, require = 1)
    private SurfaceRules.RuleSource mcb$wrapRule(SurfaceRules.RuleSource ruleSource) {
        // Only the parameter is replaced; the wrapped rule is the one buildSurface then applies
        // for this call.
        return IceCavesSurfaceRules.wrap(ruleSource);
    }

    /**
     * The grid belongs to this chunk only, so it is cleared when the build returns.
     */
    @Inject(method = "buildSurface", at = @At("RETURN"), require = 1)
    private void mcb$clearReach(RandomState randomState, BiomeManager biomeManager, Registry<Biome> biomes,
                                boolean useLegacyRandomSource, WorldGenerationContext context, ChunkAccess chunk,
                                NoiseChunk noiseChunk, SurfaceRules.RuleSource ruleSource, CallbackInfo ci) {
        IceCavesReach.CURRENT.remove();
    }
}
