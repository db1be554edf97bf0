// Stand-in for Minecraft's DecoratedPotBlock, written from this mod's calls; not the real class.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DecoratedPotBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.storage.loot.LootParams;

public class DecoratedPotBlock extends Block implements EntityBlock {
    private static final BooleanProperty f_276420_ = new BooleanProperty("cracked");

    public DecoratedPotBlock(BlockBehaviour.Properties properties) { super(properties); }

    /**
     * Only the cracked property is added here, while the real block also has horizontal facing and
     * waterlogged.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_276420_); }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) { return new DecoratedPotBlockEntity(pos, state); }

    /**
     * Drops come straight from Block here, while the real block also adds the sherds held by its
     * pot block entity.
     */
    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) { return super.m_49635_(state, params); }
}
