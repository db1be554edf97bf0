/*
 * Drives wind charges and an ice ball through the shared Launcher level and player. It covers
 * throwing with the use key, bursting against a wall beside a door and button, moving through
 * water, being punched, launching a player off a ledge, and hitting zombies. Charges are spawned
 * with a set motion, then the world is ticked a few times before removal, block states, motion and
 * health are read. Each test builds away from the others, around WALL at x 6000 or a ledge at x
 * 6100. Blocks, entities, game mode and held items are reset in finally so the shared player and
 * level are left as found.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.entity.projectile.WindChargeEntity;
import com.dalnefen.ice.IceItems;
import com.dalnefen.ice.iceball.IceBall;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundMovePlayerPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class WindChargeTest {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final BlockPos WALL = new BlockPos(6000, 64, 6000);

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * Spawns a charge with no owner at from with the given motion. The ledge test uses the owner
     * constructor instead.
     */
    private static WindChargeEntity launch(Vec3 from, Vec3 motion) {
        WindChargeEntity charge = new WindChargeEntity(Launcher.level, from.f_82479_, from.f_82480_, from.f_82481_);
        charge.m_20256_(motion);
        Launcher.level.m_7967_(charge);
        return charge;
    }

    @Test
    void aPlayerThrowsAWindChargeAlongTheirLookAndKeepsItInCreative() {
        ItemStack stack = new ItemStack(ModItems.WIND_CHARGE.get(), 2);
        Launcher.player.m_21008_(InteractionHand.MAIN_HAND, stack);
        // MC.f_91074_ gets its own copy of the stack, so it never shares the server stack whose
        // count is asserted.
        MC.f_91074_.m_21008_(InteractionHand.MAIN_HAND, stack.m_41777_());
        try {
            clickUse();
            // One click uses one of the two charges, leaving 1. The single charge near the player
            // must have the player as m_19749_ and speed 1.5. Its dot product with m_20154_ must
            // exceed 1.4, close to the 1.5 a unit direction would give.
            assertEquals(1, stack.m_41613_());
            List<WindChargeEntity> thrown = Launcher.level.m_6443_(WindChargeEntity.class, Launcher.player.m_20191_().m_82400_(1.0), e -> true);
            assertEquals(1, thrown.size());
            assertSame(Launcher.player, thrown.get(0).m_19749_());
            Vec3 motion = thrown.get(0).m_20184_();
            assertEquals(1.5, motion.m_82553_(), 1.0E-6);
            assertTrue(motion.m_82526_(Launcher.player.m_20154_()) > 1.4);
            // In creative, a second click must leave the count at 1.
            Launcher.player.m_143403_(GameType.CREATIVE);
            clickUse();
            assertEquals(1, Launcher.player.m_21205_().m_41613_());
        } finally {
            Launcher.player.m_143403_(GameType.SURVIVAL);
            Launcher.level.m_6443_(WindChargeEntity.class, Launcher.player.m_20191_().m_82400_(8.0), e -> true).forEach(WindChargeEntity::m_146870_);
            Launcher.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            MC.f_91074_.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        }
    }

    /**
     * Presses the use key for exactly one tick, then releases it so later ticks do not keep using.
     */
    private static void clickUse() {
        MC.f_91066_.f_92095_.m_7249_(true);
        Launcher.tick();
        MC.f_91066_.f_92095_.m_7249_(false);
    }

    @Test
    void aChargeThatHitsAWallBurstsAndOpensTheDoorAndPressesTheButtonBesideIt() {
        // Door and button sit one block west of the wall, to its north and south. The charge
        // starts at x 6000.5 − 2.5 = 5998.0 moving +1 x per tick, so it reaches the wall's x 6000
        // within the three ticks.
        BlockPos door = WALL.m_121945_(Direction.WEST).m_121945_(Direction.NORTH);
        BlockPos button = WALL.m_121945_(Direction.WEST).m_121945_(Direction.SOUTH);
        Launcher.level.m_7731_(WALL, Blocks.f_50069_.m_49966_(), 3);
        Launcher.level.m_7731_(door, new DoorBlock(BlockBehaviour.Properties.m_284310_(), new BlockSetType(true, null, null)).m_49966_(), 3);
        Launcher.level.m_7731_(button, new ButtonBlock(BlockBehaviour.Properties.m_284310_()).m_49966_(), 3);
        try {
            WindChargeEntity charge = launch(Vec3.m_82512_(WALL).m_82520_(-2.5, 0.0, 0.0), new Vec3(1.0, 0.0, 0.0));
            for (int i = 0; i < 3; i++) {
                Launcher.tick();
            }
            assertTrue(charge.m_213877_());
            assertTrue(Launcher.level.m_8055_(door).m_61143_(DoorBlock.f_52727_));
            assertTrue(Launcher.level.m_8055_(button).m_61143_(ButtonBlock.f_51045_));
        } finally {
            for (BlockPos pos : new BlockPos[] { WALL, door, button }) {
                Launcher.level.m_46961_(pos, false);
            }
        }
    }

    @Test
    void aChargeKeepsItsSpeedInWater() {
        // Water two blocks above WALL. The charge starts at x 6000.5 − 0.45 = 6000.05, inside the
        // water block, and must keep speed 0.5 after one tick.
        BlockPos water = WALL.m_7494_().m_7494_();
        Launcher.level.m_7731_(water, Blocks.f_49990_.m_49966_(), 3);
        try {
            WindChargeEntity charge = launch(Vec3.m_82512_(water).m_82520_(-0.45, 0.0, 0.0), new Vec3(0.5, 0.0, 0.0));
            Launcher.tick();
            assertTrue(charge.m_20069_());
            assertEquals(0.5, charge.m_20184_().m_82553_(), 1.0E-6);
            charge.m_146870_();
        } finally {
            Launcher.level.m_46961_(water, false);
        }
    }

    @Test
    void aPunchedChargeFliesWhereThePlayerLooksAndBecomesTheirs() {
        // Starts offset (0, 1, 2) from the player's m_20182_, moving −1 along z.
        WindChargeEntity charge = launch(Launcher.player.m_20182_().m_82520_(0.0, 1.0, 2.0), new Vec3(0.0, 0.0, -1.0));
        try {
            Launcher.player.m_5706_(charge);
            assertSame(Launcher.player, charge.m_19749_());
            // After the punch, the motion must equal normalised m_20154_, so its speed becomes
            // exactly 1 and points along that vector.
            assertEquals(0.0, charge.m_20184_().m_82546_(Launcher.player.m_20154_().m_82541_()).m_82553_(), 1.0E-9);
        } finally {
            charge.m_146870_();
        }
    }

    @Test
    void aPlayerLaunchedByTheirOwnChargeFromALedgeLosesHealthOnlyForTheDropBelowIt() {
        // Landing at 64, one block above the lower floor, costs 1 health. Landing at 68, on top of
        // the ledge, costs none.
        assertEquals(1.0F, healthLostByALaunchLandingAt(64));
        assertEquals(0.0F, healthLostByALaunchLandingAt(68));
    }

    private static float healthLostByALaunchLandingAt(int landing) {
        // The ledge block is at y 67. Eight floor blocks run along y 63 from x 6092 to 6099, and
        // the player starts at y 68, on top of the ledge.
        BlockPos ledge = new BlockPos(6100, 67, 6000);
        List<BlockPos> floors = new ArrayList<>(List.of(ledge));
        BlockPos.m_121940_(ledge.m_7918_(-8, -4, 0), ledge.m_7918_(-1, -4, 0)).forEach(pos -> floors.add(pos.m_7949_()));
        floors.forEach(pos -> Launcher.level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 3));
        Arena arena = new Arena();
        ServerPlayer player = arena.add(new ServerPlayer(Launcher.level), ledge.m_123341_() + 0.5, 68.0, ledge.m_123343_() + 0.5);
        try {
            // Sends a zero move flagged on-ground before health is read.
            Arena.move(player, 0.0, 0.0, 0.0, true);
            float health = player.m_21223_();
            Vec3 above = Vec3.m_82512_(ledge.m_7494_());
            // This charge is owned by the player and fired straight down onto the block above the
            // ledge, where the player stands, so one tick must burst it.
            WindChargeEntity charge = new WindChargeEntity(player, Launcher.level, above.f_82479_, above.f_82480_, above.f_82481_);
            charge.m_20256_(new Vec3(0.0, -1.0, 0.0));
            Launcher.level.m_7967_(charge);
            Launcher.tick();
            assertTrue(charge.m_213877_());
            Vec3 at = player.m_20182_();
            // Replays the flight as move packets. x drifts −0.15 per tick only for the lower
            // landing, carrying the player off the ledge toward the floor. y starts from the
            // player's launch speed, and each tick applies (vy − 0.08) × 0.98.
            Vec3 step = new Vec3(landing < 68 ? -0.15 : 0.0, player.m_20184_().f_82480_, 0.0);
            // Stops before the step that would reach landing or go below it. Every packet in the
            // loop is flagged not on-ground.
            while (at.f_82480_ + step.f_82480_ > landing) {
                Launcher.tick();
                at = at.m_82549_(step);
                player.f_8906_.m_7185_(new ServerboundMovePlayerPacket.Pos(at.f_82479_, at.f_82480_, at.f_82481_, false));
                step = new Vec3(step.f_82479_, (step.f_82480_ - 0.08) * 0.98, 0.0);
            }
            Launcher.tick();
            // The final packet sets y to exactly landing, flagged on-ground. The health lost since
            // the start reading is returned.
            player.f_8906_.m_7185_(new ServerboundMovePlayerPacket.Pos(at.f_82479_ + step.f_82479_, landing, at.f_82481_, true));
            return health - player.m_21223_();
        } finally {
            arena.clear();
            floors.forEach(pos -> Launcher.level.m_46961_(pos, false));
        }
    }

    @Test
    void aChargeThatHitsAZombieHurtsItAndPushesItAway() {
        Zombie zombie = new Zombie(EntityType.f_20501_, Launcher.level);
        // The zombie stands ten blocks above WALL, lowered 0.5 from the block centre. The charge
        // starts 2 blocks west at centre height moving +1 x, and at most three ticks run, stopping
        // once the charge is removed.
        Vec3 at = Vec3.m_82512_(WALL.m_6630_(10));
        zombie.m_6034_(at.f_82479_, at.f_82480_ - 0.5, at.f_82481_);
        Launcher.level.m_7967_(zombie);
        try {
            float health = zombie.m_21223_();
            WindChargeEntity charge = launch(at.m_82520_(-2.0, 0.0, 0.0), new Vec3(1.0, 0.0, 0.0));
            for (int i = 0; i < 3 && !charge.m_213877_(); i++) {
                Launcher.tick();
            }
            assertTrue(charge.m_213877_());
            assertTrue(zombie.m_21223_() < health);
            // A positive x velocity means the zombie was pushed the way the charge flew.
            assertTrue(zombie.m_20184_().f_82479_ > 0.0);
        } finally {
            zombie.m_146870_();
        }
    }

    @Test
    void anIceBallFliesIntoAZombieAndHurtsIt() {
        Zombie zombie = new Zombie(EntityType.f_20501_, Launcher.level);
        // Twenty blocks above WALL, apart from the other zombie. The ball starts 3 blocks west at
        // 1.5 per tick, and up to four ticks run until it is removed.
        Vec3 at = Vec3.m_82512_(WALL.m_6630_(20));
        zombie.m_6034_(at.f_82479_, at.f_82480_ - 0.5, at.f_82481_);
        Launcher.level.m_7967_(zombie);
        IceBall ball = new IceBall(Launcher.level, at.f_82479_ - 3.0, at.f_82480_, at.f_82481_, new ItemStack(IceItems.ICE_BALL.get()));
        ball.m_20256_(new Vec3(1.5, 0.0, 0.0));
        Launcher.level.m_7967_(ball);
        try {
            float health = zombie.m_21223_();
            for (int i = 0; i < 4 && !ball.m_213877_(); i++) {
                Launcher.tick();
            }
            assertTrue(ball.m_213877_());
            assertTrue(zombie.m_21223_() < health);
        } finally {
            zombie.m_146870_();
            ball.m_146870_();
        }
    }
}
