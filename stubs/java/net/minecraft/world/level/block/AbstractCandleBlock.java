// Stand-in for Minecraft's AbstractCandleBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class AbstractCandleBlock extends Block {
    public static final BooleanProperty f_151895_ = new BooleanProperty("lit");

    public AbstractCandleBlock(BlockBehaviour.Properties properties) { super(properties); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_151895_); }

    /**
     * Only sets the lit property to false with flag 3; Minecraft also spawns smoke, plays the
     * extinguish sound and emits a game event.
     */
    public static void m_151899_(Player player, BlockState state, Level level, BlockPos pos) { level.m_7731_(pos, state.m_61124_(f_151895_, false), 3); }
}
