package com.dalnefen.ice.icecaves.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderSet;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;

/**
 * Shared placement rules of the speleothem features: open space, base blocks and pointed columns.
 */
public final class SpeleothemUtils {
    private SpeleothemUtils() {}

    public static boolean isEmptyOrWater(LevelAccessor level, BlockPos pos) {
        return isEmptyOrWater(level.m_8055_(pos));
    }

    public static boolean isEmptyOrWater(BlockState state) {
        return state.m_60795_() || state.m_60713_(Blocks.f_49990_);
    }

    public static boolean isNeitherEmptyNorWater(BlockState state) {
        return !isEmptyOrWater(state);
    }

    /**
     * Places the base block where a replaceable block stands; false, with nothing changed,
     * elsewhere.
     */
    public static boolean placeBaseBlockIfPossible(LevelAccessor level, BlockPos pos, Block baseBlock,
                                                   HolderSet<Block> replaceableBlocks) {
        if (!level.m_8055_(pos).m_204341_(replaceableBlocks)) {
            return false;
        }
        level.m_7731_(pos, baseBlock.m_49966_(), Block.UPDATE_CLIENTS);
        return true;
    }

    /**
     * Grows a column of the pointed block from pos in direction, height blocks long, when the block
     * behind pos is the base block or a replaceable one. Thickness runs base, middle, frustum, tip
     * from the root; with mergeTips the tip is a merged tip. A pointed block placed in water is
     * waterlogged.
     */
    public static void growSpeleothem(LevelAccessor level, BlockPos pos, Direction direction, int height,
                                      boolean mergeTips, Block baseBlock, Block pointedBlock,
                                      HolderSet<Block> replaceableBlocks, BaseBlockTransformer baseBlockTransformer) {
        BlockState root = level.m_8055_(pos.m_121945_(direction.m_122424_()));
        if (!root.m_60713_(baseBlock) && !root.m_204341_(replaceableBlocks)) {
            return;
        }
        BlockPos.MutableBlockPos cursor = pos.m_122032_();
        for (int i = 0; i < height; i++) {
            BlockState pointed = pointedBlock.m_49966_()
                    .m_61124_(BlockStateProperties.f_155997_, direction)
                    .m_61124_(BlockStateProperties.f_155998_, thickness(i, height, mergeTips))
                    .m_61124_(BlockStateProperties.f_61362_, level.m_8055_(cursor).m_60713_(Blocks.f_49990_));
            level.m_7731_(cursor, pointed, Block.UPDATE_CLIENTS);
            cursor.m_122173_(direction);
        }
    }

    private static DripstoneThickness thickness(int fromRoot, int height, boolean mergeTips) {
        int toTip = height - 1 - fromRoot;
        if (toTip == 0) {
            return mergeTips ? DripstoneThickness.TIP_MERGE : DripstoneThickness.TIP;
        }
        if (toTip == 1) {
            return DripstoneThickness.FRUSTUM;
        }
        return fromRoot == 0 ? DripstoneThickness.BASE : DripstoneThickness.MIDDLE;
    }

    /**
     * What becomes of the base block a column grows from; NONE leaves it as placed.
     */
    public enum BaseBlockTransformer implements StringRepresentable {
        NONE("none");

        public static final Codec<BaseBlockTransformer> CODEC = StringRepresentable.m_216439_(BaseBlockTransformer::values);
        private final String name;

        BaseBlockTransformer(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return name;
        }
    }
}
