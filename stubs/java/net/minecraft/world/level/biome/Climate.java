// Stand-in for Minecraft's Climate, written from this mod's calls; not the real class.
package net.minecraft.world.level.biome;

public class Climate {
    public static ParameterPoint m_186798_(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, offset);
    }

    /**
     * Keeps the float bounds as given, unlike Minecraft, which scales them to quantized long
     * values.
     */
    public record Parameter(float min, float max) {
        public static Parameter m_186822_(float min, float max) { return new Parameter(min, max); }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness, Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
    }
}
