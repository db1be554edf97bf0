// Stand-in for Minecraft's BlockPlaceContext, written from this mod's calls; not the real class.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43723_(), context.m_43724_(), context.hitResult());
        // Replaceability is checked without this context here; Minecraft passes the place context
        // to the state.
        this.replaceClicked = m_43725_().m_8055_(super.m_8083_()).m_247087_();
    }

    @Override
    public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : super.m_8083_().m_121945_(m_43719_()); }

    public Direction m_151260_() { return m_43723_().m_146909_() < 0.0F ? Direction.UP : Direction.DOWN; }
}
