package com.dalnefen.ice.icecaves;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * The ice-cave noise and its five bands: each band maps a noise range to a block state.
 */
public final class IceCaveBands {

    public static final ResourceKey<NormalNoise.NoiseParameters> NOISE = ResourceKey.m_135785_(
            Registries.f_256865_, new ResourceLocation("minecraft", "ice_cave_gradient"));

    /** -1 if {@code v} lies outside every band. */
    public static int bandFor(float v) {
        // The value is widened to double so each bound compares exactly as in the band rules,
        // which pass these same float and double literals as double thresholds.
        double d = v;
        // The first matching test returns, so a shared endpoint goes to the lower band: v = -0.5
        // gives 0, not 1.
        if (d >= -0.6F && d <= -0.5) return 0;
        if (d >= -0.5 && d <= 0.2F) return 1;
        if (d >= 0.2F && d <= 0.3F) return 2;
        if (d >= 0.3F && d <= 0.5) return 3;
        if (d >= 0.5 && d <= 0.7F) return 4;
        return -1;
    }

    /** Bands 0, 2 and 4 share one state, bands 1 and 3 the other; null for anything else. */
    @Nullable
    public static BlockState stateFor(int band) {
        // The states alternate in the same order as the band rules, so a band number maps to the
        // block that band places.
        return switch (band) {
            case 0, 2, 4 -> Blocks.f_152497_.m_49966_();
            case 1, 3 -> Blocks.f_50354_.m_49966_();
            default -> null;
        };
    }

    private IceCaveBands() {
    }
}
