// Stand-in for Minecraft's TripWireBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class TripWireBlock extends Block {
    public TripWireBlock(BlockBehaviour.Properties properties) { super(properties); }
}
