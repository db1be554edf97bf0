// Stand-in for Minecraft's FrostedIceBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class FrostedIceBlock extends IceBlock {
    public FrostedIceBlock(BlockBehaviour.Properties properties) { super(properties); }
}
