// Stand-in for Minecraft's Attribute, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;

    public Attribute(double defaultValue) { this.defaultValue = defaultValue; }

    public double m_22082_() { return defaultValue; }
}
