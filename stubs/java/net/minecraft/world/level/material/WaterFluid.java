// Stand-in for Minecraft's WaterFluid, written from this mod's calls; not the real class.
package net.minecraft.world.level.material;

public class WaterFluid extends FlowingFluid {
}
