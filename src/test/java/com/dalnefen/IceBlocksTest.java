/*
 * Exercises the icicle and ice crystal blocks in the shared level from Launcher. Each test places
 * blocks by using their items against one stone block at STONE, checks the resulting block states,
 * then breaks the stone to see what goes with it. place() is the single path for item use. clear()
 * runs after every test and resets the area around STONE, the player's angle and the main hand, so
 * tests cannot see each other's blocks.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.ice.IceBlocks;
import com.dalnefen.ice.IceItems;
import com.dalnefen.ice.icecrystal.IceCrystalBlock;
import com.dalnefen.ice.icicle.IcicleBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DripstoneThickness;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class IceBlocksTest {
    /**
     * Every test builds around this one position, far from the spots other test classes use;
     * clear() only resets positions close to it.
     */
    private static final BlockPos STONE = new BlockPos(5000, 70, 5000);

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    @AfterEach
    void clear() {
        // Five offsets times six sides reset 30 neighbouring positions. These cover the two
        // icicles stacked below STONE and the one standing above it.
        for (int dy = -2; dy <= 2; dy++) {
            for (Direction side : Direction.values()) {
                Launcher.level.m_7731_(STONE.m_6630_(dy).m_121945_(side), Blocks.f_50016_.m_49966_(), 2);
            }
        }
        Launcher.level.m_7731_(STONE, Blocks.f_50016_.m_49966_(), 2);
        // Undo the per-test player setup: the angle the icicle tests set to -45 or 45 goes back to
        // 0, and the main hand that place() filled is emptied.
        Launcher.player.m_146926_(0.0F);
        Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    /**
     * Puts a fresh one-item stack of item in the main hand and uses it on the given face of
     * clicked. It then returns the state next to clicked on that face, where a placed block lands.
     * If placement is refused, the state returned is whatever was already there, which the crystal
     * test relies on.
     */
    private static BlockState place(Item item, BlockPos clicked, Direction face) {
        Launcher.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item));
        item.m_6225_(new UseOnContext(Launcher.player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(clicked), face, clicked, false)));
        return Launcher.level.m_8055_(clicked.m_121945_(face));
    }

    @Test
    void icicleHangsUnderTheBlockStacksIntoAColumnAndFallsWithItsBlock() {
        Launcher.level.m_7731_(STONE, Blocks.f_50069_.m_49966_(), 3);
        // The angle is set before placing; clear() puts it back to 0.
        Launcher.player.m_146926_(-45.0F);
        // Clicking the stone's bottom face hangs the first icicle directly below STONE, tip down
        // and marked ATTACHED to the block above.
        BlockState root = place(IceItems.ICICLE.get(), STONE, Direction.DOWN);
        assertSame(IceBlocks.ICICLE.get(), root.m_60734_());
        assertEquals(Direction.DOWN, root.m_61143_(IcicleBlock.TIP_DIRECTION));
        assertTrue(root.m_61143_(IcicleBlock.ATTACHED));
        // A second icicle clicked onto the first one's bottom face goes two below STONE and
        // becomes the unattached tip. The upper piece is reshaped to FRUSTUM, so adding a piece
        // below changes the piece above it.
        BlockState tip = place(IceItems.ICICLE.get(), STONE.m_7495_(), Direction.DOWN);
        assertEquals(Direction.DOWN, tip.m_61143_(IcicleBlock.TIP_DIRECTION));
        assertFalse(tip.m_61143_(IcicleBlock.ATTACHED));
        assertEquals(DripstoneThickness.FRUSTUM, Launcher.level.m_8055_(STONE.m_7495_()).m_61143_(IcicleBlock.THICKNESS));
        // Breaking the stone takes away the column's support; within two ticks both icicles must
        // be gone, so the loss spreads down the whole column.
        Launcher.level.m_46961_(STONE, false);
        Arena.tick(2);
        assertTrue(Launcher.level.m_8055_(STONE.m_7495_()).m_60795_());
        assertTrue(Launcher.level.m_8055_(STONE.m_6625_(2)).m_60795_());
    }

    @Test
    void landingOnAStandingIcicleTipHurtsAsAFallTwoAndAHalfBlocksLongerAndDoubledUntilItsBlockBreaks() {
        Launcher.level.m_7731_(STONE, Blocks.f_50069_.m_49966_(), 3);
        Launcher.player.m_146926_(45.0F);
        // With the angle at 45 and the top face clicked, the icicle stands one above STONE with
        // its tip up.
        BlockState tip = place(IceItems.ICICLE.get(), STONE, Direction.UP);
        assertEquals(Direction.UP, tip.m_61143_(IcicleBlock.TIP_DIRECTION));
        Arena arena = new Arena();
        ServerPlayer player = arena.player(ItemStack.f_41583_);
        // The first move puts the new player at STONE's x and z, five blocks above STONE. The
        // second drops it three, to the top of the icicle. The last, zero-length move passes true.
        Arena.move(player, STONE.m_123341_(), STONE.m_123342_() + 5 - player.m_20186_(), STONE.m_123343_(), false);
        Arena.move(player, 0.0, -3.0, 0.0, false);
        Arena.move(player, 0.0, 0.0, 0.0, true);
        arena.clear();
        // Worked number: a 3-block fall counted 2.5 blocks longer is 5.5. After the usual three
        // safe blocks, 2.5 is left, and doubled that gives the 5 health lost here.
        assertEquals(player.m_21233_() - 5.0F, player.m_21223_());
        // Once the stone breaks, a single tick must be enough for the standing icicle to go as
        // well.
        Launcher.level.m_46961_(STONE, false);
        Launcher.tick();
        assertTrue(Launcher.level.m_8055_(STONE.m_7494_()).m_60795_());
    }

    @Test
    void iceCrystalFacesTheClickedFaceAndNeedsASturdyOne() {
        Launcher.level.m_7731_(STONE, Blocks.f_50069_.m_49966_(), 3);
        // Clicking the stone's north face gives a crystal north of STONE, FACING NORTH.
        BlockState crystal = place(IceItems.ICE_CRYSTAL.get(), STONE, Direction.NORTH);
        assertSame(IceBlocks.ICE_CRYSTAL.get(), crystal.m_60734_());
        assertEquals(Direction.NORTH, crystal.m_61143_(IceCrystalBlock.FACING));
        // Clicking the crystal's own east face must place nothing, so the returned state is empty:
        // the crystal gives no sturdy face to build on.
        assertTrue(place(IceItems.ICE_CRYSTAL.get(), STONE.m_121945_(Direction.NORTH), Direction.EAST).m_60795_());
        // Breaking the stone must remove the crystal at once, with no tick in between.
        Launcher.level.m_46961_(STONE, false);
        assertTrue(Launcher.level.m_8055_(STONE.m_121945_(Direction.NORTH)).m_60795_());
    }
}
