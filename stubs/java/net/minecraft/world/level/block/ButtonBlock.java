// Stand-in for Minecraft's ButtonBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ButtonBlock extends Block {
    public static final BooleanProperty f_51045_ = new BooleanProperty("powered");

    public ButtonBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_51045_); }

    /**
     * Only sets powered to true; Minecraft also updates neighbours, plays the click sound and
     * schedules the release tick.
     */
    public void m_51116_(BlockState state, Level level, BlockPos pos) { level.m_7731_(pos, state.m_61124_(f_51045_, true), 3); }
}
