// Stand-in for Minecraft's IceBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class IceBlock extends HalfTransparentBlock {
    public IceBlock(BlockBehaviour.Properties properties) { super(properties); }
}
