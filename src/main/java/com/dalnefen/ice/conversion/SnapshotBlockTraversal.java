/*
 * Lists the block positions a box touches while moving from one point to another and hands each to
 * a visitor with an iteration number, stopping as soon as the visitor returns false. The start box
 * is visited first at iteration 0. addCollisionsAlongTravel then steps one leading corner of the
 * box cell by cell along the path. Finally the target box's remaining blocks get the hit count
 * plus one. A LongSet of position keys is shared by all three stages, so a moving box reports each
 * block once.
 */
package com.dalnefen.ice.conversion;

import it.unimi.dsi.fastutil.longs.LongOpenHashSet;
import it.unimi.dsi.fastutil.longs.LongSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class SnapshotBlockTraversal {
    private SnapshotBlockTraversal() {
    }

    /**
     * Returns true when every block was visited and false once the visitor stops it; from and to
     * matter only through their difference, and the box is given at its end position.
     */
    public static boolean forEachBlockIntersectedBetween(Vec3 from, Vec3 to, AABB aabbAtTarget, BlockStepVisitor visitor) {
        Vec3 travel = to.m_82546_(from);
        // With near-zero travel (squared length under 1.0E-10) there is no path to step, so each
        // block of the target box is visited once at iteration 0 and no dedupe set is needed.
        if (travel.m_82556_() < 1.0E-10F) {
            for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274561_(aabbAtTarget.f_82288_, aabbAtTarget.f_82289_, aabbAtTarget.f_82290_),
                    BlockPos.m_274561_(aabbAtTarget.f_82291_, aabbAtTarget.f_82292_, aabbAtTarget.f_82293_))) {
                if (!visitor.visit(pos, 0)) {
                    return false;
                }
            }
            return true;
        }

        LongSet visitedBlocks = new LongOpenHashSet();

        // Shifting the target box back by travel gives the box at its start; those blocks are
        // visited first, ordered along the travel direction.
        for (BlockPos pos : betweenCornersInDirection(aabbAtTarget.m_82383_(travel.m_82490_(-1.0D)), travel)) {
            if (!visitor.visit(pos, 0)) {
                return false;
            }
            visitedBlocks.add(pos.m_121878_());
        }

        int iterations = addCollisionsAlongTravel(visitedBlocks, travel, aabbAtTarget, visitor);
        if (iterations < 0) {
            return false;
        }

        for (BlockPos pos : betweenCornersInDirection(aabbAtTarget, travel)) {
            // Only blocks not seen earlier are visited, so a target-box block already reached
            // during the sweep keeps its earlier iteration number.
            if (visitedBlocks.add(pos.m_121878_()) && !visitor.visit(pos, iterations + 1)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Steps through grid cells along the corner segment with a parameter t running from 0 at
     * fromCorner to 1 at toCorner; returns the number of hit cells, or -1 if the visitor stopped.
     */
    private static int addCollisionsAlongTravel(LongSet visitedBlocks, Vec3 deltaMove, AABB aabbAtTarget, BlockStepVisitor visitor) {
        double boxSizeX = aabbAtTarget.m_82362_();
        double boxSizeY = aabbAtTarget.m_82376_();
        double boxSizeZ = aabbAtTarget.m_82385_();
        Vec3i cornerDir = getFurthestCorner(deltaMove);
        Vec3 toCenter = aabbAtTarget.m_82399_();
        Vec3 toCorner = new Vec3(
                toCenter.m_7096_() + boxSizeX * 0.5D * cornerDir.m_123341_(),
                toCenter.m_7098_() + boxSizeY * 0.5D * cornerDir.m_123342_(),
                toCenter.m_7094_() + boxSizeZ * 0.5D * cornerDir.m_123343_()
        );
        // toCorner is the target-box corner picked by getFurthestCorner, and fromCorner is that
        // same corner at the start position.
        Vec3 fromCorner = toCorner.m_82546_(deltaMove);

        int cornerX = Mth.m_14107_(fromCorner.f_82479_);
        int cornerY = Mth.m_14107_(fromCorner.f_82480_);
        int cornerZ = Mth.m_14107_(fromCorner.f_82481_);
        int signX = Mth.m_14205_(deltaMove.f_82479_);
        int signY = Mth.m_14205_(deltaMove.f_82480_);
        int signZ = Mth.m_14205_(deltaMove.f_82481_);
        // tDelta is how much t grows to cross one whole block on that axis, and an axis with no
        // motion gets Double.MAX_VALUE. Example: a deltaMove.x of -4 gives signX -1 and tDeltaX
        // 0.25.
        double tDeltaX = signX == 0 ? Double.MAX_VALUE : signX / deltaMove.f_82479_;
        double tDeltaY = signY == 0 ? Double.MAX_VALUE : signY / deltaMove.f_82480_;
        double tDeltaZ = signZ == 0 ? Double.MAX_VALUE : signZ / deltaMove.f_82481_;
        // Initial t to the first boundary: the fraction left in the block when moving positive, or
        // the fraction already covered when moving negative. Example: fromCorner.x 2.3 moving +x
        // with tDeltaX 0.25 gives tX 0.7 * 0.25 = 0.175.
        double tX = tDeltaX * (signX > 0 ? 1.0D - Mth.m_14185_(fromCorner.f_82479_) : Mth.m_14185_(fromCorner.f_82479_));
        double tY = tDeltaY * (signY > 0 ? 1.0D - Mth.m_14185_(fromCorner.f_82480_) : Mth.m_14185_(fromCorner.f_82480_));
        double tZ = tDeltaZ * (signZ > 0 ? 1.0D - Mth.m_14185_(fromCorner.f_82481_) : Mth.m_14185_(fromCorner.f_82481_));

        int iterations = 0;
        // Each pass advances the axis whose next boundary comes first; a tie between X and Y falls
        // to the Y/Z comparison, and a tie with the smallest Z steps Z.
        while (tX <= 1.0D || tY <= 1.0D || tZ <= 1.0D) {
            if (tX < tY) {
                if (tX < tZ) {
                    cornerX += signX;
                    tX += tDeltaX;
                } else {
                    cornerZ += signZ;
                    tZ += tDeltaZ;
                }
            } else if (tY < tZ) {
                cornerY += signY;
                tY += tDeltaY;
            } else {
                cornerZ += signZ;
                tZ += tDeltaZ;
            }

            // A cell counts as a hit only when clipping its unit box against the corner segment
            // yields a point, and each hit raises the iteration count.
            Optional<Vec3> hitPointOpt = new AABB(cornerX, cornerY, cornerZ, cornerX + 1, cornerY + 1, cornerZ + 1).m_82371_(fromCorner, toCorner);
            if (hitPointOpt.isPresent()) {
                iterations++;
                Vec3 hitPoint = hitPointOpt.get();
                // Clamping 1.0E-5 inside the cell keeps a point lying on a face from flooring into
                // the neighbouring block.
                double hitX = Mth.m_14008_(hitPoint.f_82479_, cornerX + 1.0E-5F, cornerX + 1.0D - 1.0E-5F);
                double hitY = Mth.m_14008_(hitPoint.f_82480_, cornerY + 1.0E-5F, cornerY + 1.0D - 1.0E-5F);
                double hitZ = Mth.m_14008_(hitPoint.f_82481_, cornerZ + 1.0E-5F, cornerZ + 1.0D - 1.0E-5F);
                // Subtracting the full box size along cornerDir moves from the chosen corner to
                // the diagonally opposite one, so the blocks between the two cells cover the whole
                // box at this point.
                int oppositeX = Mth.m_14107_(hitX - boxSizeX * cornerDir.m_123341_());
                int oppositeY = Mth.m_14107_(hitY - boxSizeY * cornerDir.m_123342_());
                int oppositeZ = Mth.m_14107_(hitZ - boxSizeZ * cornerDir.m_123343_());
                int currentIteration = iterations;
                for (BlockPos pos : betweenCornersInDirection(cornerX, cornerY, cornerZ, oppositeX, oppositeY, oppositeZ, deltaMove)) {
                    if (visitedBlocks.add(pos.m_121878_()) && !visitor.visit(pos, currentIteration)) {
                        return -1;
                    }
                }
            }
        }

        return iterations;
    }

    /**
     * Builds a ±1 vector from the signs of direction, laid out by which axis has the smallest
     * magnitude, with ties favouring x and then y, and a zero component counting as positive.
     * Example: (0, 2, -3) has x smallest and signs (1, 1, -1), giving (-1, 1, 1).
     */
    private static Vec3i getFurthestCorner(Vec3 direction) {
        double xDot = Math.abs(direction.f_82479_);
        double yDot = Math.abs(direction.f_82480_);
        double zDot = Math.abs(direction.f_82481_);
        int xSign = direction.f_82479_ >= 0.0D ? 1 : -1;
        int ySign = direction.f_82480_ >= 0.0D ? 1 : -1;
        int zSign = direction.f_82481_ >= 0.0D ? 1 : -1;
        if (xDot <= yDot && xDot <= zDot) {
            return new Vec3i(-xSign, -zSign, ySign);
        }
        if (yDot <= zDot) {
            return new Vec3i(zSign, -ySign, -xSign);
        }
        return new Vec3i(-ySign, xSign, -zSign);
    }

    /**
     * Both corners are floored and included, so a box edge lying on a whole number also takes in
     * the block beyond it; for example, maxX 2.0 includes block x 2.
     */
    private static List<BlockPos> betweenCornersInDirection(AABB aabb, Vec3 direction) {
        return betweenCornersInDirection(
                Mth.m_14107_(aabb.f_82288_),
                Mth.m_14107_(aabb.f_82289_),
                Mth.m_14107_(aabb.f_82290_),
                Mth.m_14107_(aabb.f_82291_),
                Mth.m_14107_(aabb.f_82292_),
                Mth.m_14107_(aabb.f_82293_),
                direction
        );
    }

    /**
     * Lists every block in the inclusive range between two cells given in any order. It starts at
     * the corner facing away from direction and steps toward it, giving (dx+1)(dy+1)(dz+1)
     * entries.
     */
    private static List<BlockPos> betweenCornersInDirection(int x1, int y1, int z1, int x2, int y2, int z2, Vec3 direction) {
        int minX = Math.min(x1, x2);
        int minY = Math.min(y1, y2);
        int minZ = Math.min(z1, z2);
        int maxX = Math.max(x1, x2);
        int maxY = Math.max(y1, y2);
        int maxZ = Math.max(z1, z2);
        int[] diff = {maxX - minX, maxY - minY, maxZ - minZ};
        int[] start = {
                direction.f_82479_ >= 0.0D ? minX : maxX,
                direction.f_82480_ >= 0.0D ? minY : maxY,
                direction.f_82481_ >= 0.0D ? minZ : maxZ
        };
        double[] dir = {direction.f_82479_, direction.f_82480_, direction.f_82481_};
        // Y is always the outer loop, and the inner loop runs along whichever of X and Z moves
        // less, with a tie putting Z inside. Example: cells (0,0,0) and (1,0,0) with direction
        // (-1,0,0) yield (1,0,0) and then (0,0,0).
        int[] order = Math.abs(direction.f_82479_) < Math.abs(direction.f_82481_) ? new int[]{1, 2, 0} : new int[]{1, 0, 2};
        int[] step = new int[3];
        for (int i = 0; i < 3; i++) {
            step[i] = dir[order[i]] >= 0.0D ? 1 : -1;
        }

        List<BlockPos> out = new ArrayList<>();
        for (int a = 0; a <= diff[order[0]]; a++) {
            for (int b = 0; b <= diff[order[1]]; b++) {
                for (int c = 0; c <= diff[order[2]]; c++) {
                    int[] p = start.clone();
                    p[order[0]] += step[0] * a;
                    p[order[1]] += step[1] * b;
                    p[order[2]] += step[2] * c;
                    out.add(new BlockPos(p[0], p[1], p[2]));
                }
            }
        }
        return out;
    }

    @FunctionalInterface
    public interface BlockStepVisitor {
        boolean visit(BlockPos pos, int iteration);
    }
}
