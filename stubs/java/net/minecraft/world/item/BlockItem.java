// Stand-in for Minecraft's BlockItem, written from this mod's calls; not the real class.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        f_41373_.put(block, this);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        BlockState state = block.m_5573_(place);
        if (state == null || !state.m_60710_(place.m_43725_(), place.m_8083_())) {
            return InteractionResult.FAIL;
        }
        // Places without Minecraft's replaceability and collision checks, and with no sound or
        // block-entity setup.
        place.m_43725_().m_7731_(place.m_8083_(), state, 11);
        if (!place.m_43723_().m_150110_().f_35937_) {
            place.m_43723_().m_21120_(place.m_43724_()).m_41774_(1);
        }
        return InteractionResult.m_19078_(place.m_43725_().f_46443_);
    }
}
