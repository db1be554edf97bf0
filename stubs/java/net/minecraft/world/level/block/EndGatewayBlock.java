// Stand-in for Minecraft's EndGatewayBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class EndGatewayBlock extends Block {
    public EndGatewayBlock(BlockBehaviour.Properties properties) { super(properties); }
}
