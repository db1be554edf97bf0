/*
 * A world-generation feature that starts from an open origin and scans the open column above and
 * below it for a floor and a ceiling. It then walks every cell within a random radius of the
 * origin's axis, and from each one grows a cone downward from the ceiling and another upward from
 * the floor, both of the same length. If either the floor or the ceiling is not found, nothing is
 * placed.
 */
package com.dalnefen.ice.icecaves.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.FloatProvider;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Column;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Places a pair of cones of the base block in the open column around the origin: one hanging from
 * the ceiling and one rising from the floor. Each cone is longest at its axis and shrinks to
 * nothing at its radius.
 */
public class LargeSpeleothemFeature extends Feature<LargeSpeleothemFeature.Config> {
    public LargeSpeleothemFeature(Codec<Config> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<Config> ctx) {
        Config c = ctx.m_159778_();
        WorldGenLevel level = ctx.m_159774_();
        RandomSource random = ctx.m_225041_();
        BlockPos origin = ctx.m_159777_();
        // The origin itself must be air or water; otherwise the scan has no open column to
        // measure.
        if (!SpeleothemUtils.isEmptyOrWater(level, origin)) {
            return false;
        }
        Optional<Column> scanned = Column.m_158175_(level, origin, c.floorToCeilingSearchRange,
                SpeleothemUtils::isEmptyOrWater, SpeleothemUtils::isNeitherEmptyNorWater);
        // The height is empty unless both a floor and a ceiling were found within the search
        // range.
        if (scanned.isEmpty() || scanned.get().m_142030_().isEmpty()) {
            return false;
        }
        Column column = scanned.get();
        int caveHeight = column.m_142030_().getAsInt();
        // The radius is capped by the cave's height, so a low cave gets thin cones.
        float radius = Math.max(1.0F, Math.min(c.columnRadius.m_214085_(random),
                caveHeight * c.maxColumnRadiusToCaveHeightRatio));
        float heightScale = c.heightScale.m_214084_(random);
        // Loops over the enclosing square, and the distance test below trims it to a disc.
        int r = (int) Math.ceil(radius);
        for (int dx = -r; dx <= r; dx++) {
            for (int dz = -r; dz <= r; dz++) {
                double distance = Math.sqrt(dx * dx + dz * dz);
                if (distance > radius) {
                    continue;
                }
                // With radius 4 and heightScale 2, the axis gets 8 blocks, a cell at (3, 0) gets
                // 2, and a cell at (3, 2), about 3.61 away, truncates to 0 and gets none.
                int length = (int) ((radius - distance) * heightScale);
                BlockPos axis = origin.m_7918_(dx, 0, dz);
                // The ceiling cone starts one cell below the ceiling and the floor cone one cell
                // above the floor; in a low cave the two can meet, and each one stops at the first
                // solid cell.
                placeCone(level, axis.m_175288_(column.m_142011_().getAsInt() - 1), Direction.DOWN, length, c.baseBlock);
                placeCone(level, axis.m_175288_(column.m_142009_().getAsInt() + 1), Direction.UP, length, c.baseBlock);
            }
        }
        // Returns true even if every length came out as 0, for instance with a heightScale of 0.
        return true;
    }

    /**
     * Fills up to length open cells from start in direction, stopping at the first solid one.
     */
    private static void placeCone(WorldGenLevel level, BlockPos start, Direction direction, int length, BlockState block) {
        // A mutable copy, so that stepping along the cone leaves start unchanged.
        BlockPos.MutableBlockPos pos = start.m_122032_();
        for (int i = 0; i < length && SpeleothemUtils.isEmptyOrWater(level, pos); i++) {
            level.m_7731_(pos, block, Block.UPDATE_CLIENTS);
            pos.m_122173_(direction);
        }
    }

    /**
     * The codec rejects values outside its ranges: a search range of 1 to 512, a radius of 1 to
     * 60, a height scale of 0 to 20, and a ratio of 0.1 to 1.
     */
    public record Config(
            BlockState baseBlock, int floorToCeilingSearchRange, IntProvider columnRadius,
            FloatProvider heightScale, float maxColumnRadiusToCaveHeightRatio
    ) implements FeatureConfiguration {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(i -> i.group(
                BlockState.f_61039_.fieldOf("base_block").forGetter(Config::baseBlock),
                Codec.intRange(1, 512).fieldOf("floor_to_ceiling_search_range").forGetter(Config::floorToCeilingSearchRange),
                IntProvider.m_146545_(1, 60).fieldOf("column_radius").forGetter(Config::columnRadius),
                FloatProvider.m_146505_(0.0F, 20.0F).fieldOf("height_scale").forGetter(Config::heightScale),
                Codec.floatRange(0.1F, 1.0F).fieldOf("max_column_radius_to_cave_height_ratio").forGetter(Config::maxColumnRadiusToCaveHeightRatio)
        ).apply(i, Config::new));
    }
}
