// Stand-in for Minecraft's LeverBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class LeverBlock extends Block {
    private static final BooleanProperty POWERED = new BooleanProperty("powered");

    public LeverBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(POWERED); }

    /**
     * Toggles powered without Minecraft's neighbour updates for redstone.
     */
    public void m_54676_(BlockState state, Level level, BlockPos pos) { level.m_7731_(pos, state.m_61124_(POWERED, !state.m_61143_(POWERED)), 3); }
}
