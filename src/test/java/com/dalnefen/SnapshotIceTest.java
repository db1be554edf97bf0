/*
 * Tests the ice content in the shared level. Water placed next to f_50568_ must turn into brittle
 * ice unless that block is only below it. Brittle ice gains one AGE per counted step and vanishes
 * on the fourth. The test also checks the registry names and creative-tab positions of the packed
 * ice family, ice face culling, and whether an ice ball breaks a decorated pot depending on its
 * owner's game mode. Each test works at its own coordinates near (40..52, 70, 40) and clears the
 * blocks it placed.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.dalnefen.ice.IceItems;
import com.dalnefen.ice.brittle.BrittleIceBlock;
import com.dalnefen.ice.brittle.BrittleIceContent;
import com.dalnefen.ice.iceball.IceBall;
import com.dalnefen.ice.packedice.PackedIceContent;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DecoratedPotBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class SnapshotIceTest {
    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * Sets f_50568_ on the given side of the water position, then water, and reads what the water
     * position holds. Both positions are cleared with flag 2 before the state read is returned.
     */
    private static BlockState placeWaterWithBlueIce(BlockPos water, Direction side) {
        BlockPos blueIce = water.m_121945_(side);
        Launcher.level.m_46597_(blueIce, Blocks.f_50568_.m_49966_());
        Launcher.level.m_46597_(water, Blocks.f_49990_.m_49966_());
        BlockState placed = Launcher.level.m_8055_(water);
        Launcher.level.m_7731_(water, Blocks.f_50016_.m_49966_(), 2);
        Launcher.level.m_7731_(blueIce, Blocks.f_50016_.m_49966_(), 2);
        return placed;
    }

    @Test
    void waterPlacedBesideBlueIceBecomesBrittleIce() {
        assertTrue(placeWaterWithBlueIce(new BlockPos(40, 70, 40), Direction.EAST).m_60713_(BrittleIceContent.BRITTLE_ICE.get()));
    }

    @Test
    void waterWithBlueIceOnlyBelowStaysWater() {
        assertTrue(placeWaterWithBlueIce(new BlockPos(44, 70, 40), Direction.DOWN).m_60713_(Blocks.f_49990_));
    }

    @Test
    void brittleIceCracksOnceACooldownAndMeltsOnTheFourthCountedStep() {
        BlockPos pos = new BlockPos(52, 70, 40);
        Launcher.level.m_46597_(pos, BrittleIceContent.BRITTLE_ICE.get().m_49966_());
        Arena arena = new Arena();
        ServerPlayer player = arena.player(ItemStack.f_41583_);
        Arena.move(player, 52.0, 71.0 - player.m_20186_(), 40.0, true);
        // Each step in place must raise AGE to 1, 2 and then 3, with 24 ticks between steps so the
        // next step is counted.
        for (int age = 1; age <= 3; age++) {
            Arena.move(player, 0.0, 0.0, 0.0, true);
            assertEquals(age, Launcher.level.m_8055_(pos).m_61143_(BrittleIceBlock.AGE));
            Arena.tick(24);
        }
        // The fourth counted step; the arena is cleared before the check, and the position must
        // then be air.
        Arena.move(player, 0.0, 0.0, 0.0, true);
        arena.clear();
        assertTrue(Launcher.level.m_8055_(pos).m_60795_());
    }

    @Test
    void iceBlocksAreRegisteredUnderMinecraftAndListedBesideTheirVanillaAnchors() {
        // The expected order: f_42363_ first, then the five new blocks, each of which must be
        // registered under "minecraft".
        List<Item> family = new ArrayList<>(List.of(Items.f_42363_));
        for (String name : List.of("packed_ice_bricks", "packed_ice_brick_stairs", "packed_ice_brick_slab", "packed_ice_brick_wall", "chiseled_packed_ice")) {
            ResourceLocation id = new ResourceLocation("minecraft", name);
            assertTrue(ForgeRegistries.BLOCKS.containsKey(id), name);
            family.add(ForgeRegistries.ITEMS.getValue(id));
        }
        // The id must map to the same block object as PackedIceContent's wall.
        assertEquals(PackedIceContent.PACKED_ICE_BRICK_WALL.get(), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", "packed_ice_brick_wall")));
        List<Item> building = ClientRegistrationTest.tab(CreativeModeTabs.f_256788_);
        int prismarine = building.indexOf(Items.f_42695_);
        // The family must sit directly before f_42695_ in the building tab. For example, with
        // f_42695_ at index 50, the six family items must fill indices 44 to 49.
        assertEquals(family, building.subList(prismarine - family.size(), prismarine));
        List<Item> natural = ClientRegistrationTest.tab(CreativeModeTabs.f_256776_);
        // In the natural tab the brittle ice item must come right after f_42201_.
        assertEquals(natural.indexOf(Items.f_42201_) + 1, natural.indexOf(BrittleIceContent.BRITTLE_ICE_ITEM.get()));
    }

    @Test
    void iceSkipsItsFaceAgainstAFaceOccludingBlockOnly() {
        BlockState ice = Blocks.f_50126_.m_49966_();
        // f_50126_'s face test must answer true next to brittle ice and false next to f_50069_.
        assertTrue(Blocks.f_50126_.m_6104_(ice, BrittleIceContent.BRITTLE_ICE.get().m_49966_(), Direction.NORTH));
        assertFalse(Blocks.f_50126_.m_6104_(ice, Blocks.f_50069_.m_49966_(), Direction.NORTH));
    }

    /**
     * Places a new decorated pot block at (48, 70, 40) and fires an ice ball owned by a player in
     * the given game mode. The hit is delivered straight to the block state from above. Returns
     * whether the pot block is still there, then clears the position.
     */
    private static boolean potSurvivesHitFrom(GameType ownerMode) {
        BlockPos pos = new BlockPos(48, 70, 40);
        DecoratedPotBlock pot = new DecoratedPotBlock(BlockBehaviour.Properties.m_284310_());
        Launcher.level.m_46597_(pos, pot.m_49966_());
        ServerPlayer owner = new ServerPlayer(Launcher.level);
        owner.m_143403_(ownerMode);
        IceBall ball = new IceBall(Launcher.level, 48.5, 71.5, 40.5, new ItemStack(IceItems.ICE_BALL.get()));
        ball.m_5602_(owner);
        BlockState state = Launcher.level.m_8055_(pos);
        state.m_60669_(Launcher.level, state, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false), ball);
        boolean survived = Launcher.level.m_8055_(pos).m_60713_(pot);
        Launcher.level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2);
        return survived;
    }

    @Test
    void projectileOfAnAdventureModeOwnerLeavesTheDecoratedPotWhole() {
        // Adventure-mode ownership must leave the pot, and survival-mode ownership must break it.
        assertTrue(potSurvivesHitFrom(GameType.ADVENTURE));
        assertFalse(potSurvivesHitFrom(GameType.SURVIVAL));
    }
}
