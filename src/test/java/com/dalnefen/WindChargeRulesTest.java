/*
 * Places five blocks around block (3000, 64, 3000), then calls WindChargeBlockTrigger.trigger at
 * its centre with 1.2F. Only the door whose BlockSetType was built with true must read open
 * afterwards. The door built with false, a door with f_52729_ set true, a trapdoor built with
 * false and a gate with f_53342_ set true must all read closed. All five positions are removed
 * after each test.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.entity.projectile.WindChargeBlockTrigger;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class WindChargeRulesTest {
    /**
     * Four positions lie next to block (3000, 64, 3000) on its four sides, and GATE lies directly
     * above it.
     */
    private static final BlockPos WOOD = new BlockPos(3000, 64, 3001);
    private static final BlockPos IRON = new BlockPos(3001, 64, 3000);
    private static final BlockPos POWERED = new BlockPos(2999, 64, 3000);
    private static final BlockPos TRAPDOOR = new BlockPos(3000, 64, 2999);
    private static final BlockPos GATE = new BlockPos(3000, 65, 3000);

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @AfterEach
    void clear() {
        for (BlockPos pos : new BlockPos[] { WOOD, IRON, POWERED, TRAPDOOR, GATE }) {
            Launcher.level.m_46961_(pos, false);
        }
    }

    /**
     * openByHand goes into BlockSetType's first argument, the only thing that differs between WOOD
     * and IRON.
     */
    private static BlockState door(boolean openByHand) {
        return new DoorBlock(BlockBehaviour.Properties.m_284310_(), new BlockSetType(openByHand, null, null)).m_49966_();
    }

    @Test
    void burstLeavesIronAndPoweredDoorsTrapdoorsAndGatesShut() {
        Launcher.level.m_7731_(WOOD, door(true), 3);
        Launcher.level.m_7731_(IRON, door(false), 3);
        // Hand-openable like WOOD, with only f_52729_ set true.
        Launcher.level.m_7731_(POWERED, door(true).m_61124_(DoorBlock.f_52729_, true), 3);
        Launcher.level.m_7731_(TRAPDOOR, new TrapDoorBlock(BlockBehaviour.Properties.m_284310_(), new BlockSetType(false, null, null)).m_49966_(), 3);
        Launcher.level.m_7731_(GATE, new FenceGateBlock(BlockBehaviour.Properties.m_284310_()).m_49966_().m_61124_(FenceGateBlock.f_53342_, true), 3);
        WindChargeBlockTrigger.trigger(Launcher.level, new Vec3(3000.5, 64.5, 3000.5), 1.2F);
        assertTrue(Launcher.level.m_8055_(WOOD).m_61143_(DoorBlock.f_52727_));
        assertFalse(Launcher.level.m_8055_(IRON).m_61143_(DoorBlock.f_52727_));
        assertFalse(Launcher.level.m_8055_(POWERED).m_61143_(DoorBlock.f_52727_));
        assertFalse(Launcher.level.m_8055_(TRAPDOOR).m_61143_(TrapDoorBlock.f_57514_));
        assertFalse(Launcher.level.m_8055_(GATE).m_61143_(FenceGateBlock.f_53341_));
    }
}
