/*
 * World-generation feature that digs a winding trench into carvable terrain and caps each dug
 * column with a surface block. place samples a depth and walks two branches in opposite directions
 * from the origin, recording one CarveColumn per x,z in a map keyed by packed x,z. It then keeps
 * only the columns joined to the origin by surface steps of at most one block, and gives up if
 * fewer than minFootprint remain. It carves the rest in x-then-z order. Carving clears each column
 * downward, fills cells at or below a shared level, stops beside fluid, and seals open sides with
 * the column's original surface block.
 */
package com.dalnefen.ice.brittle;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.longs.LongOpenHashSet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

import org.jetbrains.annotations.Nullable;

public final class CrevasseFeature extends Feature<CrevasseFeature.Config> {
    public CrevasseFeature() {
        super(Config.CODEC);
    }

    /**
     * Delegates to Config.place with the context's level, generator, random and origin; false
     * means placement was abandoned.
     */
    @Override
    public boolean place(FeaturePlaceContext<Config> context) {
        return context.config().place(context.level(), context.chunkGenerator(), context.random(), context.origin());
    }

    /**
     * Holds every tuning value plus the whole placement algorithm; per-placement state lives only
     * in local maps, so one Config serves many placements.
     */
    public record Config(
            int maxWidth,
            int maxLength,
            int minFootprint,
            int cursorSurfaceSearchRange,
            int columnSurfaceSearchRange,
            float twistiness,
            float tapering,
            float turnFactor,
            IntProvider carveDepth,
            IntProvider fillDepth,
            BlockStateProvider surfaceBlock,
            BlockStateProvider fillBlock,
            BlockPredicate carvableBlocks,
            BlockPredicate acceptableBarrier
    ) implements FeatureConfiguration {
        /**
         * Decoding rejects out-of-range values; min_footprint of at least 1 is what lets
         * getFillLevel assume a non-empty map after place's size check.
         */
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Codec.intRange(2, 8).fieldOf("max_width").forGetter(Config::maxWidth),
                Codec.intRange(4, 16).fieldOf("max_length").forGetter(Config::maxLength),
                Codec.intRange(1, 32).fieldOf("min_footprint").forGetter(Config::minFootprint),
                Codec.intRange(1, Integer.MAX_VALUE).fieldOf("cursor_surface_search_range").forGetter(Config::cursorSurfaceSearchRange),
                Codec.intRange(1, Integer.MAX_VALUE).fieldOf("column_surface_search_range").forGetter(Config::columnSurfaceSearchRange),
                Codec.floatRange(0.0F, 16.0F).fieldOf("twistiness").forGetter(Config::twistiness),
                Codec.floatRange(0.0F, 1.0F).fieldOf("tapering").forGetter(Config::tapering),
                Codec.floatRange(0.0F, 1.0F).fieldOf("turn_factor").forGetter(Config::turnFactor),
                IntProvider.POSITIVE_CODEC.fieldOf("carve_depth").forGetter(Config::carveDepth),
                IntProvider.POSITIVE_CODEC.fieldOf("fill_depth").forGetter(Config::fillDepth),
                BlockStateProvider.CODEC.fieldOf("surface_block").forGetter(Config::surfaceBlock),
                BlockStateProvider.CODEC.fieldOf("fill_block").forGetter(Config::fillBlock),
                BlockPredicate.CODEC.fieldOf("carvable_blocks").forGetter(Config::carvableBlocks),
                BlockPredicate.CODEC.fieldOf("acceptable_barrier").forGetter(Config::acceptableBarrier)
        ).apply(instance, Config::new));

        /**
         * surfacePos is the column's top cell, originalSurfaceBlock the state found there, and
         * depth the number of cells below the surface that get carved. Example: surface Y 64 with
         * depth 3 spans Y 61 to 64 inclusive, four cells.
         */
        private record CarveColumn(BlockPos surfacePos, BlockState originalSurfaceBlock, int depth) implements Comparable<CarveColumn> {
            public int getBottomY() {
                return this.surfacePos.getY() - this.depth;
            }

            public boolean containsY(int y) {
                return y >= this.getBottomY() && y <= this.surfacePos.getY();
            }

            /**
             * Orders by x, then z: for (3,5) and (3,9) dx is 0, so the result is 5 - 9 = -4 and
             * (3,5) sorts first. Y is ignored because the map holds one column per x,z.
             */
            @Override
            public int compareTo(CarveColumn other) {
                int dx = this.surfacePos.getX() - other.surfacePos.getX();
                return dx == 0 ? this.surfacePos.getZ() - other.surfacePos.getZ() : dx;
            }
        }

        private record Surface(BlockPos pos, BlockState block) {
        }

        /**
         * True when any of the four horizontal neighbours holds a non-empty fluid.
         */
        private boolean wouldExposeSideLiquid(WorldGenLevel level, BlockPos pos) {
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                if (!level.getFluidState(pos.relative(direction)).isEmpty()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Starts searchRange/2 above center and scans down searchRange blocks, clamped to the
         * minimum build height. It returns the first carvable block whose cell above is air.
         * Example: center Y 64 with range 8 scans Y 68 down to 60, and seenAir starts from Y 69.
         */
        private Optional<Surface> findCarvableSurface(WorldGenLevel level, BlockPos center, int searchRange) {
            BlockPos origin = center.above(searchRange / 2);
            boolean seenAir = level.getBlockState(origin.above()).isAir();
            int bottomY = Math.max(level.getMinBuildHeight(), origin.getY() - searchRange);
            BlockPos.MutableBlockPos testPos = origin.mutable();

            while (testPos.getY() >= bottomY) {
                BlockState state = level.getBlockState(testPos);
                if (this.carvableBlocks.test(level, testPos) && seenAir) {
                    return Optional.of(new Surface(testPos.immutable(), state));
                }
                seenAir = state.isAir();
                testPos.move(Direction.DOWN);
            }

            return Optional.empty();
        }

        /**
         * ChunkPos.asLong only packs block x and z here, matching every key written elsewhere in
         * this record.
         */
        @Nullable
        private CarveColumn findColumn(Long2ObjectOpenHashMap<CarveColumn> columns, int x, int z) {
            return columns.getOrDefault(ChunkPos.asLong(x, z), null);
        }

        /**
         * Takes the lower of originSurfaceY - fillDepth and one below the lowest surface. Example:
         * origin 70, fillDepth 3 and lowest surface 65 give min(67, 64) = 64. get() needs a
         * non-empty map.
         */
        private int getFillLevel(Long2ObjectOpenHashMap<CarveColumn> columns, int originSurfaceY, int fillDepth) {
            CarveColumn lowestSurface = columns.values().stream()
                    .min(Comparator.comparingInt(c -> c.surfacePos.getY()))
                    .get();
            return Math.min(originSurfaceY - fillDepth, lowestSurface.surfacePos.getY() - 1);
        }

        /**
         * A neighbour column whose surface differs by more than one block makes this column steep;
         * x,z positions without a column are ignored.
         */
        private boolean hasSteepNeighbor(Long2ObjectOpenHashMap<CarveColumn> columns, CarveColumn column) {
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                BlockPos neighborPos = column.surfacePos.relative(direction);
                CarveColumn neighbor = this.findColumn(columns, neighborPos.getX(), neighborPos.getZ());
                if (neighbor != null && Math.abs(column.surfacePos.getY() - neighbor.surfacePos.getY()) > 1) {
                    return true;
                }
            }
            return false;
        }

        // Keeps only columns reachable from the origin column without crossing a steep step.
        private void removeDisconnectedColumns(Long2ObjectOpenHashMap<CarveColumn> columns, BlockPos originSurfacePos) {
            // With no column at the origin, or a steep one, nothing is kept, and place then fails
            // its minFootprint check.
            CarveColumn originColumn = this.findColumn(columns, originSurfacePos.getX(), originSurfacePos.getZ());
            if (originColumn == null || this.hasSteepNeighbor(columns, originColumn)) {
                columns.clear();
                return;
            }

            ArrayList<CarveColumn> keptColumns = new ArrayList<>();
            LongOpenHashSet visited = new LongOpenHashSet();
            keptColumns.add(originColumn);
            visited.add(ChunkPos.asLong(originSurfacePos.getX(), originSurfacePos.getZ()));

            // Breadth-first walk that uses keptColumns as its own queue. Steep columns are neither
            // kept nor expanded, so they also cut off columns reachable only through them. They
            // are not marked visited and are rejected again from any side.
            for (int index = 0; index < keptColumns.size(); index++) {
                CarveColumn column = keptColumns.get(index);
                for (Direction direction : Direction.Plane.HORIZONTAL) {
                    BlockPos neighborPos = column.surfacePos().relative(direction);
                    CarveColumn neighbor = this.findColumn(columns, neighborPos.getX(), neighborPos.getZ());
                    if (neighbor == null) continue;

                    long neighborKey = ChunkPos.asLong(neighborPos.getX(), neighborPos.getZ());
                    if (visited.contains(neighborKey) || this.hasSteepNeighbor(columns, neighbor)) {
                        continue;
                    }

                    keptColumns.add(neighbor);
                    visited.add(neighborKey);
                }
            }

            columns.clear();
            for (CarveColumn keptColumn : keptColumns) {
                columns.put(ChunkPos.asLong(keptColumn.surfacePos.getX(), keptColumn.surfacePos.getZ()), keptColumn);
            }
        }

        private void appendBranchColumns(Long2ObjectOpenHashMap<CarveColumn> columns, WorldGenLevel level, BlockPos originSurfacePos,
                                         int branchLength, int carveDepth, float yaw, RandomSource random) {
            // Moves a cursor one block per step along yaw and adds columns for each x,z inside a
            // tapering disk around it. currentSurfaceY changes only after a successful cursor
            // search, so each search starts at the last surface found.
            double currentX = originSurfacePos.getX();
            double currentZ = originSurfacePos.getZ();
            int currentSurfaceY = originSurfacePos.getY();
            float yawChange = 0.0F;

            for (int step = 0; step < branchLength; step++) {
                currentX += Math.cos(yaw);
                currentZ += Math.sin(yaw);
                // The random draws come before the surface check, so skipped steps still consume
                // them. yawChange halves each step, gains a Gaussian-times-uniform kick scaled by
                // twistiness, and turns yaw by turnFactor of it; the first move uses the starting
                // yaw.
                float randomYawChange = (float) random.nextGaussian();
                float randomYawScale = random.nextFloat();
                yawChange *= 0.5F;
                yawChange += randomYawChange * randomYawScale * this.twistiness;
                yaw += yawChange * this.turnFactor;

                int floorX = Mth.floor(currentX);
                int floorZ = Mth.floor(currentZ);
                Optional<Surface> cursorSurface = this.findCarvableSurface(level, new BlockPos(floorX, currentSurfaceY, floorZ), this.cursorSurfaceSearchRange);
                if (cursorSurface.isEmpty()) {
                    continue;
                }

                // Example: maxWidth 6, tapering 0.5, branchLength 8 and carveDepth 8 at step 4
                // give progress 0.5, length 0.75, radius 2.25 (ceil 3, square 5.0625) and
                // localCarveDepth 6. The radius never drops below 0.5 or the depth below 1.
                float progress = (float) step / branchLength;
                float length = 1.0F - progress * this.tapering;
                float largestRadius = Math.max(this.maxWidth * 0.5F * length, 0.5F);
                float largestRadiusSquare = Mth.square(largestRadius);
                int localCarveDepth = Math.max((int) (carveDepth * length), 1);
                int largestRadiusCeil = Mth.ceil(largestRadius);

                for (int x = floorX - largestRadiusCeil; x <= floorX + largestRadiusCeil; x++) {
                    for (int z = floorZ - largestRadiusCeil; z <= floorZ + largestRadiusCeil; z++) {
                        int dx = x - floorX;
                        int dz = z - floorZ;
                        if (Mth.lengthSquared((float) dx, (float) dz) > largestRadiusSquare) {
                            continue;
                        }

                        long columnKey = ChunkPos.asLong(x, z);
                        // The first step to claim an x,z keeps it; later disks never replace it.
                        if (columns.containsKey(columnKey)) {
                            continue;
                        }

                        // Each column's search starts at the cursor's surface height and uses the
                        // column search range.
                        Optional<Surface> columnSurface = this.findCarvableSurface(level, new BlockPos(x, cursorSurface.get().pos.getY(), z), this.columnSurfaceSearchRange);
                        if (columnSurface.isEmpty()) {
                            continue;
                        }

                        // Counts carvable cells downward until localCarveDepth cells are reached;
                        // the stored depth excludes the surface cell. Example: localCarveDepth 4
                        // in carvable ground stores 3, spanning four cells. A non-carvable cell
                        // right below stores 0.
                        BlockPos.MutableBlockPos testPos = columnSurface.get().pos.mutable().move(Direction.DOWN);
                        int depth = 1;
                        while (depth < localCarveDepth && this.carvableBlocks.test(level, testPos)) {
                            depth++;
                            testPos.move(Direction.DOWN);
                        }

                        columns.put(columnKey, new CarveColumn(columnSurface.get().pos, columnSurface.get().block, depth - 1));
                    }
                }

                currentSurfaceY = cursorSurface.get().pos.getY();
            }
        }

        /**
         * Turns a horizontal neighbour into the original surface block unless it passes
         * acceptableBarrier, lies inside another column's Y span, or already is the block about to
         * be placed here.
         */
        private void sealExternalSides(WorldGenLevel level, Long2ObjectOpenHashMap<CarveColumn> columns, CarveColumn column, BlockPos pos, Block placementBlock) {
            for (Direction direction : Direction.Plane.HORIZONTAL) {
                BlockPos neighborPos = pos.relative(direction);
                if (this.acceptableBarrier.test(level, neighborPos)) continue;

                CarveColumn neighborColumn = this.findColumn(columns, neighborPos.getX(), neighborPos.getZ());
                if (neighborColumn != null && neighborColumn.containsY(pos.getY())) {
                    continue;
                }

                BlockState neighborState = level.getBlockState(neighborPos);
                if (neighborState.is(placementBlock)) continue;

                level.setBlock(neighborPos, column.originalSurfaceBlock, Block.UPDATE_CLIENTS);
            }
        }

        /**
         * The block below a filled bottom cell becomes the original surface block unless it passes
         * acceptableBarrier or already is the fill block.
         */
        private void sealFilledBottom(WorldGenLevel level, CarveColumn column, BlockPos pos, Block fillBlock) {
            BlockPos belowPos = pos.below();
            if (this.acceptableBarrier.test(level, belowPos)) return;

            BlockState state = level.getBlockState(belowPos);
            if (state.is(fillBlock)) return;

            level.setBlock(belowPos, column.originalSurfaceBlock, Block.UPDATE_CLIENTS);
        }

        private void carveColumn(WorldGenLevel level, Long2ObjectOpenHashMap<CarveColumn> columns, CarveColumn column, int fillLevel, RandomSource random) {
            BlockState air = Blocks.AIR.defaultBlockState();
            int bottomY = column.getBottomY();
            boolean placedAny = false;
            BlockPos.MutableBlockPos pos = column.surfacePos.mutable();

            // Example: surface 64, depth 3 and fillLevel 62: Y 64 and 63 become air, Y 62 and 61
            // are filled, and Y 60 is sealed below.
            while (pos.getY() >= bottomY) {
                BlockState fillState = this.fillBlock.getState(random, pos);
                boolean shouldFill = fillState != null && pos.getY() <= fillLevel;
                // Only unfilled cells stop at adjacent fluid; this cell and those below stay
                // untouched, while cells above remain carved.
                if (!shouldFill && this.wouldExposeSideLiquid(level, pos)) {
                    break;
                }

                Block placementBlock = shouldFill ? fillState.getBlock() : air.getBlock();
                this.sealExternalSides(level, columns, column, pos, placementBlock);
                level.setBlock(pos, shouldFill ? fillState : air, Block.UPDATE_CLIENTS);
                if (shouldFill && pos.getY() == bottomY) {
                    this.sealFilledBottom(level, column, pos, placementBlock);
                }

                placedAny = true;
                pos.move(Direction.DOWN);
            }

            // The surface cell, already cleared or filled in the loop, is overwritten with a
            // surfaceBlock state, but only when the loop wrote at least one cell.
            BlockState surfaceState;
            if (placedAny && (surfaceState = this.surfaceBlock.getState(random, column.surfacePos)) != null) {
                level.setBlock(column.surfacePos, surfaceState, Block.UPDATE_CLIENTS);
            }
        }

        public boolean place(WorldGenLevel level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin) {
            // Abandons placement when origin is within carveDepth of the minimum build height, or
            // below it.
            int carveDepth = this.carveDepth.sample(random);
            if (origin.getY() <= level.getMinBuildHeight() + carveDepth) {
                return false;
            }

            // Each branch gets half of maxLength, and the second starts at yaw plus pi, so the two
            // run in opposite directions into one shared map.
            int oneSideLength = this.maxLength / 2;
            float yaw = random.nextFloat() * ((float) Math.PI * 2.0F);
            int fillDepth = this.fillDepth.sample(random);
            Long2ObjectOpenHashMap<CarveColumn> columns = new Long2ObjectOpenHashMap<CarveColumn>(50);

            for (int i = 0; i < 2; i++) {
                this.appendBranchColumns(columns, level, origin, oneSideLength, carveDepth, yaw + i * (float) Math.PI, random);
            }

            // Filtering comes first, so only connected columns count toward minFootprint.
            this.removeDisconnectedColumns(columns, origin);
            if (columns.size() < this.minFootprint) {
                return false;
            }

            int fillLevel = this.getFillLevel(columns, origin.getY(), fillDepth);
            // Sorting makes the carving order independent of hash-map iteration. This matters
            // because each column draws from random and reads blocks that earlier columns may have
            // changed.
            List<CarveColumn> sortedColumns = columns.values().stream().sorted(CarveColumn::compareTo).toList();
            for (CarveColumn column : sortedColumns) {
                this.carveColumn(level, columns, column, fillLevel, random);
            }

            return true;
        }
    }
}
