// Stand-in for Minecraft's BubbleColumnBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class BubbleColumnBlock extends Block {
    /**
     * Only this property is declared; none of Minecraft's bubble column behaviour, such as pushing
     * entities, exists here.
     */
    public static final BooleanProperty f_50956_ = new BooleanProperty("drag");

    public BubbleColumnBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_50956_); }
}
