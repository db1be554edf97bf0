// Stand-in for Minecraft's Fluids, written from this mod's calls; not the real class.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid();
    public static final FlowingFluid f_76193_ = new WaterFluid();
}
