// Stand-in for Minecraft's PositionImpl, written from this mod's calls; not the real class.
package net.minecraft.core;

public record PositionImpl(double m_7096_, double m_7098_, double m_7094_) implements Position {
}
