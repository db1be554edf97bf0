/*
 * Defines a small crystal block that is attached to one face of a supporting block and points away
 * from it, and that can sit in water. Placement records the clicked face in FACING and whether
 * water was already present, and it refuses spots where the support check fails. Neighbour updates
 * re-run that check only for the supporting side and remove the crystal when the support fails.
 * Shape, fluid, rotation and mirroring are all derived from the two state properties.
 */
package com.dalnefen.ice.icecrystal;

import com.dalnefen.ice.IceSounds;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.util.ForgeSoundType;

public class IceCrystalBlock extends Block implements SimpleWaterloggedBlock {
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Each shape is a 10 by 10 cross-section, 7 pixels deep, pressed against the supporting side.
     * For example, UP spans y 0..7 on the floor, and DOWN spans y 9..16 under a ceiling. All six
     * directions are present, so lookups by FACING never miss.
     */
    private static final Map<Direction, VoxelShape> SHAPES = Map.of(
            Direction.UP, Block.m_49796_(3, 0, 3, 13, 7, 13),
            Direction.DOWN, Block.m_49796_(3, 9, 3, 13, 16, 13),
            Direction.NORTH, Block.m_49796_(3, 3, 9, 13, 13, 16),
            Direction.SOUTH, Block.m_49796_(3, 3, 0, 13, 13, 7),
            Direction.EAST, Block.m_49796_(0, 3, 3, 7, 13, 13),
            Direction.WEST, Block.m_49796_(9, 3, 3, 16, 13, 13));

    public IceCrystalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state points up and starts without water. Placement overrides both values.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.UP).m_61124_(WATERLOGGED, Boolean.valueOf(false)));
    }

    /**
     * Builds the standard properties: the custom ice crystal sounds at volume and pitch 1, the
     * chime note-block instrument, hardness and resistance of 1.5, and destruction when pushed by
     * a piston.
     */
    public static IceCrystalBlock create() {
        return new IceCrystalBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283828_)
                .m_60918_(new ForgeSoundType(1,
                        1,
                        IceSounds.ICE_CRYSTAL_BREAK,
                        IceSounds.ICE_CRYSTAL_STEP,
                        IceSounds.ICE_CRYSTAL_PLACE,
                        IceSounds.ICE_CRYSTAL_HIT,
                        IceSounds.ICE_CRYSTAL_FALL))
                .m_280658_(NoteBlockInstrument.CHIME)
                .m_60913_(1.5F, 1.5F)
                .m_60953_(state -> 4)
                .m_278166_(PushReaction.DESTROY)
                .m_60924_((state, level, pos) -> false)
                .m_60955_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateDefinition) {
        stateDefinition.m_61104_(new Property[] { FACING, WATERLOGGED });
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        Direction face = ctx.m_43719_();

        // WATERLOGGED is true only when the fluid already at the position is water and passes the
        // second fluid check, so placing into other fluids leaves it dry.
        BlockState blockState = this.m_49966_()
                .m_61124_(FACING, face)
                .m_61124_(WATERLOGGED,
                        level.m_6425_(pos).m_76152_() == Fluids.f_76193_ && level.m_6425_(pos).m_76170_());

        // Returning null cancels the placement when the block behind the clicked face cannot
        // support the crystal.
        return blockState.m_60710_(level, pos) ? blockState : null;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader world, BlockPos pos) {
        Direction face = state.m_61143_(FACING);
        // The supporting neighbour lies opposite FACING, so an UP crystal is held by the block
        // below it.
        BlockPos neighbour = pos.m_121945_(face.m_122424_());
        return world.m_8055_(neighbour).m_60783_(world, neighbour, face);
    }

    @Override
    public BlockState m_7417_(BlockState state,
                            Direction checkSide,
                            BlockState checkState,
                            LevelAccessor level,
                            BlockPos pos,
                            BlockPos checkPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // Schedules a water tick so that surrounding water keeps flowing around a waterlogged
            // crystal.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        Direction facing = state.m_61143_(FACING);

        // Support is re-checked only when the changed neighbour is the supporting one. In that
        // case the state becomes the Blocks.f_50016_ default, which removes the crystal, and
        // updates from any other side leave it unchanged.
        return checkSide == facing.m_122424_() && !state.m_60710_(level, pos) ?
                Blocks.f_50016_.m_49966_() :
                state;
    }

    @Override
    public VoxelShape m_5940_(BlockState state,
                                BlockGetter level,
                                BlockPos pos,
                                CollisionContext context) {
        return SHAPES.get(state.m_61143_(FACING));
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged crystal reports a water fluid state, built with the false argument.
        // Otherwise it falls back to the normal fluid state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Rotation only changes FACING. UP and DOWN keep their direction under the horizontal
        // rotations.
        return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror is converted into the rotation it implies for the current facing, and that
        // rotation is then applied to the state.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }
}
