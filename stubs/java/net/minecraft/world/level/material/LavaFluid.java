// Stand-in for Minecraft's LavaFluid, written from this mod's calls; not the real class.
package net.minecraft.world.level.material;

public class LavaFluid extends FlowingFluid {
}
