// Stand-in for Minecraft's RandomState, written from this mod's calls; not the real class.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class RandomState {
    public NormalNoise m_224560_(ResourceKey<NormalNoise.NoiseParameters> key) {
        return BuiltInRegistries.registry(Registries.f_256865_).m_203636_(key).map(parameters -> new NormalNoise()).orElseThrow();
    }
}
