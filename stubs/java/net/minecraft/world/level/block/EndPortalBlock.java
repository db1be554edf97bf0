// Stand-in for Minecraft's EndPortalBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class EndPortalBlock extends Block {
    public EndPortalBlock(BlockBehaviour.Properties properties) { super(properties); }
}
