// Stand-in for Minecraft's FenceGateBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class FenceGateBlock extends Block {
    public static final BooleanProperty f_53341_ = new BooleanProperty("open");
    public static final BooleanProperty f_53342_ = new BooleanProperty("powered");

    public FenceGateBlock(BlockBehaviour.Properties properties) { super(properties); }

    /**
     * Only open and powered are added here, while the real gate also has facing and in-wall.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_53341_, f_53342_); }
}
