// Stand-in for Minecraft's BooleanOp, written from this mod's calls; not the real class.
package net.minecraft.world.phys.shapes;

public interface BooleanOp {
    BooleanOp f_82685_ = (first, second) -> first && !second;

    boolean apply(boolean first, boolean second);
}
