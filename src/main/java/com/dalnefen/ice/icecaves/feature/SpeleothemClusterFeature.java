/*
 * Generates a cluster of hanging and standing speleothems over a rectangle of columns around the
 * origin. The overridden m_142674_ draws a shared height, wetness, density and two radii. It then
 * hands each column to placeColumn, along with a chance derived from that column's distance to the
 * rectangle's edge. placeColumn scans for a floor and ceiling, drops whichever bound the placement
 * mode excludes, and may turn the floor into a pool. It then rolls and sizes a stalactite and a
 * stalagmite, resolves any overlap, trims both to the open cells and grows them through
 * SpeleothemUtils. All random draws come from the context's single RandomSource, so their order
 * decides the result.
 */
package com.dalnefen.ice.icecaves.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.OptionalInt;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.util.valueproviders.ClampedNormalFloat;
import net.minecraft.util.valueproviders.FloatProvider;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Column;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class SpeleothemClusterFeature extends Feature<SpeleothemClusterFeature.Config> {
    public SpeleothemClusterFeature(Codec<Config> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<Config> ctx) {
        Config c = ctx.m_159778_();
        WorldGenLevel level = ctx.m_159774_();
        RandomSource random = ctx.m_225041_();
        BlockPos origin = ctx.m_159777_();
        // If the origin is neither empty nor water, nothing is placed and false is returned. Past
        // this check the method returns true, even if no column receives a block.
        if (!SpeleothemUtils.isEmptyOrWater(level,origin)) return false;

        // Height, wetness and density are drawn once and shared by every column in the cluster.
        int height = c.height.m_214085_(random);
        float wetness = c.wetness.m_214084_(random);
        float density = c.density.m_214084_(random);
        // The two radii come from separate draws of the same provider, so the footprint can be a
        // rectangle rather than a square.
        int xRadius = c.radius.m_214085_(random);
        int zRadius = c.radius.m_214085_(random);

        // Visits (2 * xRadius + 1) * (2 * zRadius + 1) columns; radii 2 and 1 give 5 * 3 = 15.
        for (int dx = -xRadius; dx <= xRadius; dx ++) {
            for (int dz = -zRadius; dz <= zRadius; dz ++) {
                double chance = chance(c, xRadius, zRadius, dx, dz);
                placeColumn(c,level,random,origin.m_7918_(dx,0,dz),dx,dz,wetness,chance,height,density);
            }
        }

        return true;
    }

    private void placeColumn(
            Config c,
            WorldGenLevel level,
            RandomSource random,
            BlockPos pos,
            int dx,
            int dz,
            float chanceOfWater,
            double chance,
            int clusterHeight,
            float density
    ) {
        // With allowWaterPlacement, water cells count as open space alongside empty ones;
        // otherwise only states passing m_60795_ count. The same predicate later limits how far
        // each speleothem may grow.
        Predicate<BlockState> canPlace = s -> c.placementOptions.allowWaterPlacement ? SpeleothemUtils.isEmptyOrWater(s) : s.m_60795_();
        // Searches within floorToCeilingSearchRange of pos for bounds that are neither empty nor
        // water. If the scan returns nothing, this column gets nothing.
        Optional<Column> scanned = Column.m_158175_(level, pos, c.floorToCeilingSearchRange, canPlace, SpeleothemUtils::isNeitherEmptyNorWater);
        if (scanned.isEmpty()) return;
        Column scannedColumn = scanned.get();

        Column placement = filterPlacementColumn(c,scannedColumn);
        OptionalInt ceiling = placement.m_142011_();
        OptionalInt baseFloor = placement.m_142009_();
        // Once the placement mode has removed a bound, a column left with neither floor nor
        // ceiling is skipped.
        if (ceiling.isEmpty() && baseFloor.isEmpty()) return;

        boolean wantPool = random.m_188501_() < chanceOfWater;
        Column column = placement;
        // A pool needs a wetness roll, a floor, and a floor block that passes canPlacePool. The
        // floor block becomes Blocks.f_49990_, and the column is rebuilt through m_158181_ with y
        // - 1. Later steps read their floor from that rebuilt column, so the stalagmite starts at
        // the pool block's position.
        if (wantPool && baseFloor.isPresent() && canPlacePool(c,level,pos.m_175288_(baseFloor.getAsInt()))) {
            int y = baseFloor.getAsInt();
            column = placement.m_158181_(OptionalInt.of(y - 1));
            level.m_7731_(pos.m_175288_(y), Blocks.f_49990_.m_49966_(), Block.UPDATE_CLIENTS);
        }

        OptionalInt floor = column.m_142009_();
        boolean wantStalactite = random.m_188500_() < chance;
        int stalactiteHeight = 0;
        // Uses the ceiling from placement, not from the pool-adjusted column, and is skipped when
        // the ceiling block is Blocks.f_49991_.
        if (ceiling.isPresent() && wantStalactite && !level.m_8055_(pos.m_175288_(ceiling.getAsInt())).m_60713_(Blocks.f_49991_)) {
            int thickness = c.speleothemBlockLayerThickness.m_214085_(random);
            // Before any growth, up to thickness blocks starting at the ceiling block and stepping
            // upward become the base block.
            replaceWithBase(c,level,pos.m_175288_(ceiling.getAsInt()),thickness, Direction.UP);

            int maxH = maxHeightForColumn(c,scannedColumn,clusterHeight);
            // In FLOOR_AND_CEILING mode the cap becomes the floor-to-ceiling gap: a cluster height
            // of 10, ceiling 70 and floor 64 gives 6.
            if (c.placementOptions.placementMode == PlacementMode.FLOOR_AND_CEILING && floor.isPresent()) {
                maxH = Math.min(clusterHeight,ceiling.getAsInt() - floor.getAsInt());
            }

            stalactiteHeight = speleothemHeight(c,random,dx,dz,density,maxH);
        }

        boolean wantStalagmite = random.m_188500_() < chance;
        int stalagmiteHeight = 0;
        if (floor.isPresent() && wantStalagmite && !level.m_8055_(pos.m_175288_(floor.getAsInt())).m_60713_(Blocks.f_49991_)) {
            int thickness = c.speleothemBlockLayerThickness.m_214085_(random);
            replaceWithBase(c,level,pos.m_175288_(floor.getAsInt()),thickness, Direction.DOWN);
            // With a ceiling present, the stalagmite copies the stalactite length plus an offset
            // from Mth.m_216287_ between minus and plus maxStalagmiteStalactiteHeightDiff, floored
            // at 0. If no stalactite was rolled, the copied length is 0.
            if (ceiling.isPresent()) {
                stalagmiteHeight = Math.max(0,stalactiteHeight + Mth.m_216287_(random,-c.maxStalagmiteStalactiteHeightDiff,c.maxStalagmiteStalactiteHeightDiff));
            } else {
                stalagmiteHeight = speleothemHeight(c,random,dx,dz,density,maxHeightForColumn(c,scannedColumn,clusterHeight));
            }
        }

        // When the two would meet or cross, a meeting point is drawn strictly inside the bounds
        // and both lengths are recomputed from it. Their sum becomes ceilY - floorY - 1. For
        // example, ceiling 70, floor 64 and bottom 67 give 3 and 2, which together fill cells 65
        // to 69.
        if (ceiling.isPresent() && floor.isPresent() && ceiling.getAsInt() - stalactiteHeight <= floor.getAsInt() + stalagmiteHeight) {
            int floorY = floor.getAsInt();
            int ceilY = ceiling.getAsInt();
            int lowestBottom = Math.max(ceilY - stalactiteHeight,floorY + 1);
            int highestTop = Math.min(floorY + stalagmiteHeight,ceilY - 1);
            int bottom = Mth.m_216287_(random,lowestBottom,highestTop + 1);
            stalactiteHeight = ceilY - bottom;
            stalagmiteHeight = bottom - 1 - floorY;
        }

        // Each length is cut to the run of open cells next to its bound, so a blocked cell ends
        // growth early.
        if (ceiling.isPresent()) {
            stalactiteHeight = available(level,pos.m_175288_(ceiling.getAsInt() - 1), Direction.DOWN,stalactiteHeight,canPlace);
        }

        if (floor.isPresent()) {
            stalagmiteHeight = available(level,pos.m_175288_(floor.getAsInt() + 1), Direction.UP, stalagmiteHeight, canPlace);
        }

        // Tips merge only on a random true, when both parts are longer than zero and their lengths
        // sum exactly to the column's m_142030_ value.
        boolean mergeTips = random.m_188499_() && stalactiteHeight > 0 && stalagmiteHeight > 0 && column.m_142030_().isPresent() && stalactiteHeight + stalagmiteHeight == column.m_142030_().getAsInt();
        if (ceiling.isPresent()) {
            // The stalactite grows downward from one below the ceiling and the stalagmite upward
            // from one above the floor. Both share the same base block, pointed block, replaceable
            // set and transformer.
            SpeleothemUtils.growSpeleothem(level,pos.m_175288_(ceiling.getAsInt() - 1), Direction.DOWN,stalactiteHeight,mergeTips,c.baseBlock.m_60734_(),c.pointedBlock.m_60734_(),c.replaceableBlocks, c.placementOptions.baseBlockTransformer);
        }

        if (floor.isPresent()) {
            SpeleothemUtils.growSpeleothem(level,pos.m_175288_(floor.getAsInt() + 1), Direction.UP,stalagmiteHeight,mergeTips,c.baseBlock.m_60734_(),c.pointedBlock.m_60734_(),c.replaceableBlocks, c.placementOptions.baseBlockTransformer);
        }
    }

    /**
     * Counts consecutive cells from base along dir that pass canPlace, stopping at the first
     * failing cell or at desired. A desired value of 0 or less yields 0.
     */
    private static int available(
            WorldGenLevel level,
            BlockPos base,
            Direction dir,
            int desired,
            Predicate<BlockState> canPlace
    ) {
        BlockPos pos = base;

        int h;
        for(h = 0; h < desired && canPlace.test(level.m_8055_(pos)); ++h) {
            pos = pos.m_121945_(dir);
        }

        return h;
    }

    /**
     * FLOOR_ONLY drops the ceiling and CEILING_ONLY drops the floor; FLOOR_AND_CEILING keeps both
     * bounds as scanned.
     */
    private static Column filterPlacementColumn(Config c, Column scanned) {
        OptionalInt floor = c.placementOptions.placementMode != PlacementMode.CEILING_ONLY ? scanned.m_142009_() : OptionalInt.empty();
        OptionalInt ceiling = c.placementOptions.placementMode != PlacementMode.FLOOR_ONLY ? scanned.m_142011_() : OptionalInt.empty();
        return Column.m_158183_(floor, ceiling);
    }

    /**
     * In the single-bound modes, the scanned m_142030_ value, when present, caps clusterHeight.
     * FLOOR_AND_CEILING returns clusterHeight unchanged, and placeColumn caps it with the actual
     * gap.
     */
    private static int maxHeightForColumn(Config c, Column scanned, int clusterHeight) {
        return c.placementOptions.placementMode != PlacementMode.FLOOR_AND_CEILING && scanned.m_142030_().isPresent() ? Math.min(clusterHeight, scanned.m_142030_().getAsInt()) : clusterHeight;
    }

    private static int speleothemHeight(Config c, RandomSource random, int dx, int dz, float density, int maxHeight) {
        // Returns 0 when a random float exceeds density. Otherwise the mean comes from
        // Mth.m_144851_ applied to the Manhattan distance, with inputs 0 to
        // maxDistanceFromCenterAffectingHeightBias and outputs maxHeight / 2 to 0; dx -2 and dz 3
        // give a distance of 5. The sample from ClampedNormalFloat.m_216837_, bounded by 0 and
        // maxHeight, is truncated by the int cast.
        if (!(random.m_188501_() > density)) {
            int dist = Math.abs(dx) + Math.abs(dz);
            float mean = (float)Mth.m_144851_(dist,0,c.maxDistanceFromCenterAffectingHeightBias,maxHeight / 2d,0d);
            return (int)ClampedNormalFloat.m_216837_(random,mean,(float)c.heightDeviation,0.0F,maxHeight);
        }

        return 0;
    }

    private static boolean canPlacePool(Config c, WorldGenLevel level, BlockPos pos) {
        BlockState s = level.m_8055_(pos);
        // Rejects a block that is already Blocks.f_49990_, the base block or the pointed block.
        // Also rejects one whose m_7494_ neighbour holds fluid in FluidTags.f_13131_. The four
        // horizontal neighbours and the m_7495_ neighbour must each pass adjacentOk, and the check
        // returns false on the first failure.
        if (!s.m_60713_(Blocks.f_49990_) && !s.m_60713_(c.baseBlock.m_60734_()) && !s.m_60713_(c.pointedBlock.m_60734_())) {
            if (level.m_8055_(pos.m_7494_()).m_60819_().m_205070_(FluidTags.f_13131_)) {
                return false;
            } else {
                for(Direction d : Direction.Plane.HORIZONTAL) {
                    if (!adjacentOk(level,pos.m_121945_(d))) {
                        return false;
                    }
                }

                return adjacentOk(level,pos.m_7495_());
            }
        }

        return false;
    }

    private static boolean adjacentOk(LevelAccessor level, BlockPos pos) {
        BlockState s = level.m_8055_(pos);
        // Accepts a block in BlockTags.f_13061_ or one holding fluid in FluidTags.f_13131_.
        return s.m_204336_(BlockTags.f_13061_) || s.m_60819_().m_205070_(FluidTags.f_13131_);
    }

    private static void replaceWithBase(Config c, WorldGenLevel level, BlockPos first, int max, Direction dir) {
        BlockPos.MutableBlockPos pos = first.m_122032_();

        // Places base blocks from first along dir, up to max of them, and stops at the first
        // position where placeBaseBlockIfPossible fails, so the layer stays contiguous. A max of 0
        // places nothing.
        for(int i = 0; i < max; ++i) {
            if (!SpeleothemUtils.placeBaseBlockIfPossible(level,pos,c.baseBlock.m_60734_(),c.replaceableBlocks)) {
                return;
            }

            pos.m_122173_(dir);
        }
    }

    private static double chance(Config c, int xRadius, int zRadius, int dx, int dz) {
        // edge is the distance to the nearest side of the rectangle, and it is 0 on the perimeter:
        // radii 3 and 5 at dx -2, dz 1 give min(1, 4) = 1. It is passed to Mth.m_184631_ with
        // inputs 0 to maxDistanceFromEdgeAffectingChanceOfSpeleothem and outputs
        // chanceOfSpeleothemAtMaxDistanceFromCenter to 1.0.
        int edge = Math.min(xRadius - Math.abs(dx),zRadius - Math.abs(dz));
        return Mth.m_184631_(edge,0.0F,c.maxDistanceFromEdgeAffectingChanceOfSpeleothem,c.chanceOfSpeleothemAtMaxDistanceFromCenter,1.0F);
    }

    /**
     * Chooses which bounds of a scanned column receive speleothems. Each constant's string is its
     * serialized name, and CODEC is built from values().
     */
    public enum PlacementMode implements StringRepresentable {
        FLOOR_AND_CEILING("floor_and_ceiling"),
        FLOOR_ONLY("floor_only"),
        CEILING_ONLY("ceiling_only");

        final static Codec<PlacementMode> CODEC = StringRepresentable.m_216439_(PlacementMode::values);
        private final String name;

        PlacementMode(String name) {
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return name;
        }
    }

    public record PlacementOptions(
            PlacementMode placementMode,
            SpeleothemUtils.BaseBlockTransformer baseBlockTransformer,
            boolean allowWaterPlacement
    ) {
        /**
         * Applied when a config omits placement_options: both bounds, transformer NONE, and water
         * placement allowed.
         */
        static final PlacementOptions DEFAULT = new PlacementOptions(
                PlacementMode.FLOOR_AND_CEILING,
                SpeleothemUtils.BaseBlockTransformer.NONE,
                true
        );

        static final Codec<PlacementOptions> CODEC = RecordCodecBuilder.create(i -> i.group(
                PlacementMode.CODEC.fieldOf("placement_mode").forGetter(PlacementOptions::placementMode),
                SpeleothemUtils.BaseBlockTransformer.CODEC.fieldOf("base_block_transformer").forGetter(PlacementOptions::baseBlockTransformer),
                Codec.BOOL.fieldOf("allow_water_placement").forGetter(PlacementOptions::allowWaterPlacement)
        ).apply(i,PlacementOptions::new));
    }

    public record Config(
            BlockState baseBlock, BlockState pointedBlock,
            HolderSet<Block> replaceableBlocks, int floorToCeilingSearchRange,
            IntProvider height, IntProvider radius,
            int maxStalagmiteStalactiteHeightDiff, int heightDeviation,
            IntProvider speleothemBlockLayerThickness, FloatProvider density, FloatProvider wetness,
            float chanceOfSpeleothemAtMaxDistanceFromCenter, int maxDistanceFromEdgeAffectingChanceOfSpeleothem, int maxDistanceFromCenterAffectingHeightBias,
            PlacementOptions placementOptions
    ) implements FeatureConfiguration {
        /**
         * Codec.intRange and floatRange reject out-of-range values on decode. The search range is
         * therefore 1 to 512, the height difference 0 to 64, the height deviation and both
         * distance limits 1 to 64, and the edge chance 0 to 1. Because each distance limit is at
         * least 1, the input ranges used by chance and speleothemHeight are never empty.
         */
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(i -> i.group(
                BlockState.f_61039_.fieldOf("base_block").forGetter(Config::baseBlock),
                BlockState.f_61039_.fieldOf("pointed_block").forGetter(Config::pointedBlock),
                RegistryCodecs.m_206277_(Registries.f_256747_).fieldOf("replaceable_blocks").forGetter(Config::replaceableBlocks),
                Codec.intRange(1, 512).fieldOf("floor_to_ceiling_search_range").forGetter(Config::floorToCeilingSearchRange),
                IntProvider.m_146545_(1, 128).fieldOf("height").forGetter(Config::height),
                IntProvider.m_146545_(1, 128).fieldOf("radius").forGetter(Config::radius),
                Codec.intRange(0, 64).fieldOf("max_stalagmite_stalactite_height_diff").forGetter(Config::maxStalagmiteStalactiteHeightDiff),
                Codec.intRange(1, 64).fieldOf("height_deviation").forGetter(Config::heightDeviation),
                IntProvider.m_146545_(0, 128).fieldOf("speleothem_block_layer_thickness").forGetter(Config::speleothemBlockLayerThickness),
                FloatProvider.m_146505_(0.0F, 2.0F).fieldOf("density").forGetter(Config::density),
                FloatProvider.m_146505_(0.0F, 2.0F).fieldOf("wetness").forGetter(Config::wetness),
                Codec.floatRange(0.0F, 1.0F).fieldOf("chance_of_speleothem_at_max_distance_from_center").forGetter(Config::chanceOfSpeleothemAtMaxDistanceFromCenter),
                Codec.intRange(1, 64).fieldOf("max_distance_from_edge_affecting_chance_of_speleothem").forGetter(Config::maxDistanceFromEdgeAffectingChanceOfSpeleothem),
                Codec.intRange(1, 64).fieldOf("max_distance_from_center_affecting_height_bias").forGetter(Config::maxDistanceFromCenterAffectingHeightBias),
                PlacementOptions.CODEC.optionalFieldOf("placement_options",PlacementOptions.DEFAULT).forGetter(Config::placementOptions)
        ).apply(i,Config::new));
    }
}
