// Stand-in for Minecraft's FlowingFluid, written from this mod's calls; not the real class.
package net.minecraft.world.level.material;

public class FlowingFluid extends Fluid {
    public FluidState m_76068_(boolean falling) { return new FluidState(this, true); }
}
