// Stand-in for Minecraft's LavaCauldronBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class LavaCauldronBlock extends Block {
    public LavaCauldronBlock(BlockBehaviour.Properties properties) { super(properties); }
}
