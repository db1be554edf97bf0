/*
 * Defines a waterloggable block with a single boolean WATERLOGGED property. The property defaults
 * to false and is set at placement from the fluid already at the target position. It is then read
 * back to report a fluid state and, on shape updates, to call the level's m_186469_. The block's
 * shape is one fixed box from 4,0,4 to 12,8,12, and every pathfinding query is refused.
 */
package com.dalnefen.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class HeavyCoreBlock extends Block implements SimpleWaterloggedBlock {
    private static final VoxelShape SHAPE = Block.m_49796_(4, 0, 4, 12, 8, 12);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public HeavyCoreBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Setting WATERLOGGED on the default state works only because m_7926_ adds the property to
        // the state definition, so the two must stay in step.
        m_49959_(this.f_49792_.m_61090_().m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(WATERLOGGED);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only waterlogged states pass the level the fluid f_76193_ and the int from that fluid's
        // m_6718_ for this level; dry states go straight to the parent's result.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }
    @Override
    public FluidState m_5888_(BlockState state) {
        // Waterlogged states report f_76193_'s m_76068_(false) state; dry states defer to the
        // parent.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Looks up the fluid at the context's m_8083_ position in its m_43725_ level. WATERLOGGED
        // becomes true only when m_192917_ matches f_76193_; air or any other fluid yields false.
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        return m_49966_().m_61124_(WATERLOGGED, fluidState.m_192917_(Fluids.f_76193_));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The same SHAPE is returned for every state, so waterlogging never changes it.
        return SHAPE;
    }

    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        // Returns false for every PathComputationType, whatever the state.
        return false;
    }
}
