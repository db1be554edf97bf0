/*
 * Generates an ore blob by spacing `size` spheres evenly along a segment through the chunk origin
 * and writing a target's state into blocks whose centres fall inside them. `m_142674_` builds the
 * segment and its square footprint, then calls `doPlace` only if some column passes a heightmap
 * test. `doPlace` does four things in order: it records the spheres, prunes nested ones, collapses
 * them into per-column y ranges, and writes blocks section by section. For each block it asks
 * `canPlace` to decide between the target predicate and the air-exposure discard rule. One
 * `RandomSource` feeds every step, so the order of draws shapes the result.
 */
package com.dalnefen.ice.icecaves.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.BulkSectionAccess;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Places an ore blob made of spheres along a randomly oriented segment,
 * replacing blocks that match one of the configured targets. Blocks exposed
 * to air may be discarded with the configured chance.
 */
public class IceCaveOreFeature extends Feature<IceCaveOreFeature.Config> {

    /**
     * Pairs a position predicate with the state written where that predicate matches.
     */
    public record Target(PosPredicate target, BlockState state) {
        static final Codec<Target> CODEC = RecordCodecBuilder.create(i -> i
            .group(
                PosPredicate.CODEC.fieldOf("target").forGetter(Target::target),
                BlockState.f_61039_.fieldOf("state").forGetter(Target::state)
            )
            .apply(i, Target::new));
    }

    /**
     * `targets` are tried in list order and the first match wins; `size` (0 to 64) sets both the
     * sphere count and the segment length, and the discard chance lies between 0 and 1. A size of
     * 0 produces no spheres, so nothing is placed.
     */
    public record Config(List<Target> targets, int size, float discardChanceOnAirExposure) implements FeatureConfiguration {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(i -> i
            .group(
                Target.CODEC.listOf().fieldOf("targets").forGetter(Config::targets),
                Codec.intRange(0, 64).fieldOf("size").forGetter(Config::size),
                Codec.floatRange(0.0F, 1.0F).fieldOf("discard_chance_on_air_exposure").forGetter(Config::discardChanceOnAirExposure)
            )
            .apply(i, Config::new));
    }

    public IceCaveOreFeature(Codec<Config> codec) {
        super(codec);
    }

    /**
     * Returns `false` without touching the level unless at least one footprint column passes the
     * heightmap test; otherwise it returns whatever `doPlace` reports.
     */
    @Override
    public boolean m_142674_(FeaturePlaceContext<Config> context) {
        Config cfg = context.m_159778_();
        RandomSource random = context.m_225041_();
        BlockPos origin = context.m_159777_();
        WorldGenLevel level = context.m_159774_();

        // The segment has direction `angle` and half-length `radius` around the origin; with size
        // 16, `radius` is 2.0 and the argument passed for `extent` is (1 * 2 + 1) / 2 = 1.5.
        float angle = random.m_188501_() * (float) Math.PI;
        float radius = (float) cfg.size / 8.0F;
        int extent = Mth.m_14167_(((float) cfg.size / 16.0F * 2.0F + 1.0F) / 2.0F);
        double x0 = origin.m_123341_() + Math.sin(angle) * radius;
        double x1 = origin.m_123341_() - Math.sin(angle) * radius;
        double z0 = origin.m_123343_() + Math.cos(angle) * radius;
        double z1 = origin.m_123343_() - Math.cos(angle) * radius;
        // Each end gets its own random vertical offset relative to the origin, so the segment may
        // tilt.
        double y0 = origin.m_123342_() + random.m_188503_(3) - 2;
        double y1 = origin.m_123342_() + random.m_188503_(3) - 2;
        int minX = origin.m_123341_() - Mth.m_14167_(radius) - extent;
        // `minY` subtracts the same 2 used in the `y0`/`y1` offsets, plus `extent`.
        int minY = origin.m_123342_() - 2 - extent;
        int minZ = origin.m_123343_() - Mth.m_14167_(radius) - extent;
        // The footprint is a `spanXZ` by `spanXZ` square starting at (`minX`, `minZ`); `doPlace`
        // indexes its column arrays with the same span.
        int spanXZ = 2 * (Mth.m_14167_(radius) + extent);

        for (int x = minX; x <= minX + spanXZ - 1; x++) {
            for (int z = minZ; z <= minZ + spanXZ - 1; z++) {
                // The first column whose `OCEAN_FLOOR_WG` height is at or above `minY` triggers
                // placement, and the scan stops there.
                if (minY <= level.m_6924_(Heightmap.Types.OCEAN_FLOOR_WG, x, z)) {
                    return doPlace(level, random, cfg, x0, x1, z0, z1, y0, y1, minX, minZ, spanXZ);
                }
            }
        }

        return false;
    }

    private boolean doPlace(
        WorldGenLevel level,
        RandomSource random,
        Config cfg,
        double x0,
        double x1,
        double z0,
        double z1,
        double y0,
        double y1,
        int minX,
        int minZ,
        int spanXZ
    ) {
        int size = cfg.size;
        int placed = 0;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // Holds four doubles per sphere (x, y, z, radius); a radius of -1 later marks a sphere as
        // dropped.
        double[] blobs = new double[size * 4];
        double maxR = 0.0;

        for (int t = 0; t < size; t++) {
            float frac = t / (float) size;
            double px = Mth.m_14139_(frac, x0, x1);
            double py = Mth.m_14139_(frac, y0, y1);
            double pz = Mth.m_14139_(frac, z0, z1);
            // The random spread grows with size; the `rr` factor then shapes it along the segment
            // before halving.
            double jitter = random.m_188500_() * size / 16.0;
            double rr = Mth.m_14031_((float) Math.PI * frac) + 1.0F;
            double sphereR = (rr * jitter + 1.0) / 2.0;
            blobs[t * 4] = px;
            blobs[t * 4 + 1] = py;
            blobs[t * 4 + 2] = pz;
            blobs[t * 4 + 3] = sphereR;
            maxR = Math.max(maxR, sphereR);
        }

        // `segLen` is `Mth.m_184648_` of the end-to-end deltas divided by `size`; pruning
        // multiplies it by the index gap to get the distance between two centres.
        double segLen = Mth.m_184648_(x1 - x0, y1 - y0, z1 - z0) / size;

        // Drop spheres that lie entirely inside a neighbouring, larger one.
        for (int i = 0; i < size - 1; i++) {
            if (blobs[i * 4 + 3] > 0.0) {
                double ri = blobs[i * 4 + 3];

                for (int j = i + 1; j < size; j++) {
                    double rj = blobs[j * 4 + 3];
                    if (rj > 0.0) {
                        double dist = (j - i) * segLen;
                        double diff = ri - rj;
                        // If the radii differ by more than the centre distance, the smaller sphere
                        // lies inside the larger one. For example, with radii 3 and 1 at distance
                        // 1.5, 4 > 2.25, so the smaller one is marked -1.
                        if (diff * diff > dist * dist) {
                            if (diff > 0.0) {
                                blobs[j * 4 + 3] = -1.0;
                            } else {
                                // When the earlier sphere is the one swallowed, it has no radius
                                // left to compare, so the inner scan ends.
                                blobs[i * 4 + 3] = -1.0;
                                break;
                            }
                        }

                        // Once the index gap puts the centres farther apart than the largest
                        // radius, later spheres are no longer checked against sphere `i`.
                        if (dist > maxR) {
                            break;
                        }
                    }
                }
            }
        }

        int worldLowLimit = level.m_141937_();
        int worldHighLimit = level.m_151558_() - 1;
        int maxX = minX + spanXZ - 1;
        int maxZ = minZ + spanXZ - 1;
        // Per-(x,z) column y range covered by the spheres, so the final block
        // pass skips columns no blob touched.
        int[] colLow = new int[spanXZ * spanXZ];
        int[] colHigh = new int[spanXZ * spanXZ];
        // `MAX_VALUE` in `colLow` marks a column no sphere reached; the write pass tests for
        // exactly this value.
        Arrays.fill(colLow, Integer.MAX_VALUE);
        Arrays.fill(colHigh, Integer.MIN_VALUE);
        // These start inverted (`spanXZ` and -1) so that, if every sphere is dropped or none
        // exist, the write loops run zero times.
        int dataMinX = spanXZ;
        int dataMaxX = -1;
        int dataMinZ = spanXZ;
        int dataMaxZ = -1;

        for (int b = 0; b < size; b++) {
            double rb = blobs[b * 4 + 3];
            // Skips only spheres marked -1; a radius of exactly 0 still passes but yields no
            // blocks, because the remainders below are never positive.
            if (!(rb < 0.0)) {
                double rb2 = rb * rb;
                double bx = blobs[b * 4];
                double by = blobs[b * 4 + 1];
                double bz = blobs[b * 4 + 2];
                // The bounds are kept inside the footprint, so the local indices `x - minX` and `z
                // - minZ` stay within the column arrays.
                int xFrom = Math.max(Mth.m_14107_(bx - rb), minX);
                int zFrom = Math.max(Mth.m_14107_(bz - rb), minZ);
                int xTo = Mth.m_14045_(Mth.m_14107_(bx + rb), xFrom, maxX);
                int zTo = Mth.m_14045_(Mth.m_14107_(bz + rb), zFrom, maxZ);
                dataMinX = Math.min(dataMinX, xFrom - minX);
                dataMaxX = Math.max(dataMaxX, xTo - minX);
                dataMinZ = Math.min(dataMinZ, zFrom - minZ);
                dataMaxZ = Math.max(dataMaxZ, zTo - minZ);

                for (int x = xFrom; x <= xTo; x++) {
                    double dx = x + 0.5 - bx;
                    double xRem = rb2 - dx * dx;
                    if (!(xRem <= 0.0)) {
                        // Folds `-minZ` into the row base, so adding the world `z` below gives (x
                        // - minX) * spanXZ + (z - minZ).
                        int col = (x - minX) * spanXZ - minZ;

                        for (int z = zFrom; z <= zTo; z++) {
                            double dz = z + 0.5 - bz;
                            double zRem = xRem - dz * dz;
                            if (!(zRem <= 0.0)) {
                                double dySpan = Math.sqrt(zRem);
                                // Blocks whose centre lies strictly inside the sphere,
                                // clamped to the world height.
                                int yFrom = Math.max(Mth.m_14107_(by - 0.5 - dySpan) + 1, worldLowLimit);
                                int yTo = Math.min(Mth.m_14165_(by - 0.5 + dySpan) - 1, worldHighLimit);
                                if (yFrom <= yTo) {
                                    int idx = col + z;
                                    // Overlapping spheres widen a column's range rather than
                                    // replacing it, so each column keeps one contiguous y span.
                                    colLow[idx] = Math.min(colLow[idx], yFrom);
                                    colHigh[idx] = Math.max(colHigh[idx], yTo);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Write the blocks column by column, reusing the current chunk section.
        try (BulkSectionAccess bulk = new BulkSectionAccess(level)) {
            Function<BlockPos, BlockState> stateGetter = bulk::m_156110_;
            SectionPos lastSection = null;
            LevelChunkSection lastStates = null;

            // Loops in local indices over the bounding box of touched columns; `wx`/`wz` convert
            // back to world coordinates, and `xIn`/`zIn` are offsets within the section.
            for (int x = dataMinX; x <= dataMaxX; x++) {
                int wx = minX + x;
                int xIn = SectionPos.m_123207_(wx);
                int xs = SectionPos.m_123171_(wx);
                int colBase = x * spanXZ;

                for (int z = dataMinZ; z <= dataMaxZ; z++) {
                    int col = colBase + z;
                    int yLo = colLow[col];
                    if (yLo != Integer.MAX_VALUE) {
                        int yHi = colHigh[col];
                        int wz = minZ + z;
                        int zIn = SectionPos.m_123207_(wz);
                        int zs = SectionPos.m_123171_(wz);
                        // When `level.m_180807_` accepts both ends of the range (or the single
                        // block when `yHi` equals `yLo`), the per-block check inside the loop is
                        // skipped; otherwise each y is tested on its own.
                        boolean open = level.m_180807_(pos.m_122178_(wx, yLo, wz)) && (yHi == yLo || level.m_180807_(pos.m_122178_(wx, yHi, wz)));

                        for (int y = yLo; y <= yHi; y++) {
                            pos.m_122178_(wx, y, wz);
                            if (!open && !level.m_180807_(pos)) {
                                continue;
                            }
                            int ys = SectionPos.m_123171_(y);
                            // The section is reloaded only when the section coordinates change, so
                            // a column usually reuses one section until y crosses a section
                            // boundary.
                            if (lastSection == null || lastSection.m_123341_() != xs || lastSection.m_123342_() != ys || lastSection.m_123343_() != zs) {
                                lastStates = bulk.m_156104_(pos);
                                lastSection = SectionPos.m_123173_(xs, ys, zs);
                            }

                            // If no section is returned for this position, the block is left
                            // alone.
                            if (lastStates != null) {
                                int yIn = SectionPos.m_123207_(y);
                                BlockState current = lastStates.m_62982_(xIn, yIn, zIn);

                                for (Target target : cfg.targets) {
                                    if (canPlace(current, stateGetter, random, cfg.discardChanceOnAirExposure, target, pos)) {
                                        // Writes straight into the cached section with a final
                                        // argument of `false`. The `break` keeps later targets
                                        // from overwriting the block and counts it only once.
                                        lastStates.m_62991_(xIn, yIn, zIn, target.state, false);
                                        placed++;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reports success only if at least one block was written, even when spheres were
        // generated.
        return placed > 0;
    }

    private static boolean canPlace(
        BlockState in,
        Function<BlockPos, BlockState> stateGetter,
        RandomSource random,
        float discardChanceOnAirExposure,
        Target target,
        BlockPos.MutableBlockPos pos
    ) {
        // A random draw is consumed only after the predicate matches, and only when the chance
        // lies strictly between 0 and 1.
        if (!target.target.test(in, pos)) {
            return false;
        } else if (discardChanceOnAirExposure <= 0.0F) {
            return true;
        } else if (discardChanceOnAirExposure < 1.0F && random.m_188501_() >= discardChanceOnAirExposure) {
            return true;
        } else {
            BlockPos.MutableBlockPos neighbor = new BlockPos.MutableBlockPos();

            for (Direction dir : Direction.values()) {
                // Each of the six neighbours is read through `stateGetter`; the first one
                // satisfying `m_60795_` rejects placement.
                if (stateGetter.apply(neighbor.m_122159_(pos, dir)).m_60795_()) {
                    return false;
                }
            }

            return true;
        }
    }
}
