/*
 * A single check that tests the vertical neighbours before scanning the horizontal ones, and
 * returns false at the first block out of place.
 */
package com.dalnefen.ice;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Blocks;

/** Ice ambient-sound predicate: water below, air above and ice for 8 blocks in every horizontal direction. */
public final class IceAmbient {
    private IceAmbient() {
    }

    public static boolean canPlay(BlockGetter level, BlockPos pos) {
        if (!level.getBlockState(pos.below()).is(Blocks.WATER) || !level.getBlockState(pos.above()).isAir()) {
            return false;
        }

        for (Direction direction : Direction.Plane.HORIZONTAL) {
            // Distances 1 to 8 are checked in each of four directions, so 32 blocks must be ice;
            // pos itself is not tested.
            for (int i = 1; i <= 8; i++) {
                if (!level.getBlockState(pos.relative(direction, i)).is(Blocks.ICE)) {
                    return false;
                }
            }
        }

        return true;
    }
}
