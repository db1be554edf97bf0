/*
 * Turns a wind burst into block activations on the server. reachedBlocks casts rays from the burst
 * center toward each point on the outer shell of a 16×16×16 grid. Each ray loses power at every
 * step and at every solid block or fluid it crosses. Every position where a ray still has power
 * left goes into a set. trigger then calls triggerBlock once for each distinct position, and
 * triggerBlock acts only on the first block kind that matches. Each ray's starting power is drawn
 * from the level's random source, so how far a burst reaches varies from one burst to the next.
 */
package com.dalnefen.entity.projectile;

import com.dalnefen.mixin.TrapDoorBlockAccessor;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractCandleBlock;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

/**
 * Casts explosion-style rays from a wind burst and activates the blocks they
 * reach: doors, trapdoors and fence gates are toggled, buttons pressed, levers
 * pulled, bells rung and lit candles put out.
 */
public final class WindChargeBlockTrigger {

    /**
     * The shell of a 16-point cube has 16³ - 14³ = 1352 points, and each point casts one ray.
     */
    private static final int RAY_GRID = 16;
    private static final float STEP_FALLOFF = 0.22500001F;
    /**
     * In open air, a ray starting with power 3.9 (the highest roll for a power of 3) samples 18
     * positions, reaching 17 × 0.3 = 5.1 blocks. A ray starting with 2.1 reaches only 2.7 blocks.
     */
    private static final double STEP_LENGTH = 0.3;

    private WindChargeBlockTrigger() {
    }

    /**
     * Activates each block reached by a ray from {@code center} once. Does
     * nothing on the client.
     */
    public static void trigger(Level level, Vec3 center, float windPower) {
        // Blocks are changed only on the server, so the client does nothing here.
        if (level.f_46443_) {
            return;
        }

        // The set removes duplicates, so a lever or door crossed by many rays is toggled once and
        // not flipped back and forth.
        for (BlockPos pos : reachedBlocks(level, center, windPower)) {
            triggerBlock(level, pos, center);
        }
    }

    private static Set<BlockPos> reachedBlocks(Level level, Vec3 center, float windPower) {
        Set<BlockPos> reached = new HashSet<>();

        for (int x = 0; x < RAY_GRID; x++) {
            for (int y = 0; y < RAY_GRID; y++) {
                for (int z = 0; z < RAY_GRID; z++) {
                    // Only the outer shell of the ray cube casts rays.
                    boolean edge = x == 0 || x == RAY_GRID - 1 || y == 0 || y == RAY_GRID - 1 || z == 0 || z == RAY_GRID - 1;
                    if (!edge) {
                        continue;
                    }

                    // Maps a grid index 0..15 onto -1..1. For example, 0 gives -1, 15 gives 1 and
                    // 7 gives about -0.067.
                    double dx = (double) x / (RAY_GRID - 1) * 2.0 - 1.0;
                    double dy = (double) y / (RAY_GRID - 1) * 2.0 - 1.0;
                    double dz = (double) z / (RAY_GRID - 1) * 2.0 - 1.0;
                    // On the shell at least one component is ±1, so the length is never zero.
                    double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
                    dx /= length;
                    dy /= length;
                    dz /= length;

                    // Each ray starts with a randomized share of the power.
                    float power = windPower * (0.7F + level.m_213780_().m_188501_() * 0.6F);
                    double px = center.f_82479_;
                    double py = center.f_82480_;
                    double pz = center.f_82481_;

                    while (power > 0.0F) {
                        BlockPos pos = BlockPos.m_274561_(px, py, pz);
                        // A ray stops once its position leaves the level's valid block range.
                        if (!level.m_46739_(pos)) {
                            break;
                        }

                        BlockState state = level.m_8055_(pos);
                        FluidState fluid = level.m_6425_(pos);
                        if (!state.m_60795_() || !fluid.m_76178_()) {
                            // Blocks and fluids drain power by their explosion resistance.
                            float resistance = Math.max(state.m_60734_().m_7325_(), fluid.m_76190_());
                            // For example, a block with resistance 3 costs (3 + 0.3) × 0.3 = 0.99
                            // power, on top of the step falloff. Air with no fluid costs only the
                            // falloff.
                            power -= (resistance + 0.3F) * 0.3F;
                        }

                        // A block that drains the ray to zero or below is not itself reached, and
                        // the loop ends there.
                        if (power > 0.0F) {
                            reached.add(pos);
                        }

                        px += dx * STEP_LENGTH;
                        py += dy * STEP_LENGTH;
                        pz += dz * STEP_LENGTH;
                        power -= STEP_FALLOFF;
                    }
                }
            }
        }

        return reached;
    }

    private static void triggerBlock(Level level, BlockPos pos, Vec3 center) {
        BlockState state = level.m_8055_(pos);

        if (state.m_60734_() instanceof DoorBlock door) {
            // Powered doors and doors that can't be opened by hand stay put.
            if (!state.m_61143_(DoorBlock.f_52729_) && door.m_278711_().f_278463_()) {
                // The door toggles to the opposite of its current open state, with no entity given
                // as the cause.
                door.m_153165_(null, level, state, pos, !state.m_61143_(DoorBlock.f_52727_));
            }
        } else if (state.m_60734_() instanceof TrapDoorBlock trapdoor) {
            // The trapdoor's block set type is read through an accessor and decides both whether
            // the trapdoor may open and which sound plays.
            BlockSetType type = ((TrapDoorBlockAccessor) trapdoor).mcb$getType();
            if (!state.m_61143_(TrapDoorBlock.f_57516_) && type.f_278463_()) {
                boolean open = !state.m_61143_(TrapDoorBlock.f_57514_);
                // Flag 2 sends the new open state to clients.
                level.m_7731_(pos, state.m_61124_(TrapDoorBlock.f_57514_, open), 2);
                // The pitch falls between 0.9 and 1.0.
                level.m_5594_(null, pos, open ? type.f_271258_() : type.f_271425_(), SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.1F + 0.9F);
                level.m_142346_(null, open ? GameEvent.f_157796_ : GameEvent.f_157793_, pos);
            }
        } else if (state.m_60734_() instanceof FenceGateBlock) {
            // Powered gates are skipped. Unlike doors and trapdoors, gates have no check on
            // whether they can be opened by hand.
            if (!state.m_61143_(FenceGateBlock.f_53342_)) {
                boolean open = !state.m_61143_(FenceGateBlock.f_53341_);
                level.m_7731_(pos, state.m_61124_(FenceGateBlock.f_53341_, open), 2);
                level.m_5594_(null, pos, open ? SoundEvents.f_11873_ : SoundEvents.f_11872_, SoundSource.BLOCKS, 1.0F, level.m_213780_().m_188501_() * 0.1F + 0.9F);
                level.m_142346_(null, open ? GameEvent.f_157796_ : GameEvent.f_157793_, pos);
            }
        } else if (state.m_60734_() instanceof ButtonBlock button) {
            // A button that is already pressed is left alone, so it is not pressed again while
            // powered.
            if (!state.m_61143_(ButtonBlock.f_51045_)) {
                button.m_51116_(state, level, pos);
            }
        } else if (state.m_60734_() instanceof LeverBlock lever) {
            // Levers have no state check, so each burst that reaches one flips it.
            lever.m_54676_(state, level, pos);
        } else if (state.m_60734_() instanceof BellBlock bell) {
            bell.m_49712_(level, pos, directionFrom(center, pos));
        } else if (state.m_60734_() instanceof AbstractCandleBlock) {
            // Only lit candles are put out.
            if (state.m_61143_(AbstractCandleBlock.f_151895_)) {
                AbstractCandleBlock.m_151899_(null, state, level, pos);
            }
        }
    }

    /** Direction from the burst center toward the block. */
    private static Direction directionFrom(Vec3 center, BlockPos pos) {
        // Measures from the burst to the block's center. For a block centered 2 east and 0.5 up,
        // the nearest direction is EAST.
        Vec3 toBlock = Vec3.m_82512_(pos).m_82546_(center);
        return Direction.m_122366_(toBlock.f_82479_, toBlock.f_82480_, toBlock.f_82481_);
    }
}
