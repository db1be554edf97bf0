/*
 * Checks breeze behavior, arrow deflection and baby squid growth in one level, booted once before
 * all tests. Tests place entities next to the launcher player or at coordinates far from one
 * another, and tick the server with Launcher.tick. Each test removes the entities it spawned,
 * along with any wind charges or arrows near the breeze, in a finally block, so a failed assertion
 * leaves nothing behind for later tests.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.dalnefen.entity.breeze.BreezeEntity;
import com.dalnefen.entity.projectile.BreezeWindChargeEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.Squid;
import net.minecraft.world.entity.monster.Stray;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class MobAiTest {
    /**
     * Shared by every test and set once in boot.
     */
    private static ServerLevel level;

    @BeforeAll
    static void boot() {
        Launcher.boot();
        level = Launcher.level;
    }

    @Test
    void breezeHeldInTheAirShootsOneWindChargeAtThePlayerInAShootRun() {
        BreezeEntity breeze = ModEntities.BREEZE.get().m_20615_(level);
        breeze.m_6034_(Launcher.player.m_20185_() + 6, Launcher.player.m_20186_(), Launcher.player.m_20189_());
        // Applies effect f_19620_ for 200 ticks before the breeze is added to the level.
        breeze.m_7292_(new MobEffectInstance(MobEffects.f_19620_, 200));
        level.m_7967_(breeze);
        try {
            // Ticks up to 40 times until the pose becomes SHOOTING, then up to 40 more until it
            // leaves SHOOTING. Exactly one wind charge must then be within 16 blocks.
            for (int i = 0; i < 40 && breeze.getBreezePose() != BreezeEntity.BreezePose.SHOOTING; i++) Launcher.tick();
            assertEquals(BreezeEntity.BreezePose.SHOOTING, breeze.getBreezePose());
            for (int i = 0; i < 40 && breeze.getBreezePose() == BreezeEntity.BreezePose.SHOOTING; i++) Launcher.tick();
            assertEquals(1, level.m_6443_(BreezeWindChargeEntity.class, new AABB(breeze.m_20183_()).m_82400_(16), e -> true).size());
        } finally {
            breeze.m_146870_();
            // Cleanup searches 64 blocks, so charges that flew past the 16-block check are removed
            // too.
            level.m_6443_(BreezeWindChargeEntity.class, new AABB(breeze.m_20183_()).m_82400_(64), e -> true).forEach(e -> e.m_146870_());
        }
    }

    @Test
    void breezeTargetsASurvivalPlayerPastANearerCreativeOne() {
        Arena arena = new Arena();
        // At x 3000, the creative player stands 3 blocks from the breeze and the survival player
        // 10. After one tick, memory f_26372_ must hold the farther survival player.
        BreezeEntity breeze = arena.add(ModEntities.BREEZE.get().m_20615_(level), 3000.5, 64.0, 3000.5);
        ServerPlayer creative = arena.add(new ServerPlayer(level), 3003.5, 64.0, 3000.5);
        creative.m_143403_(GameType.CREATIVE);
        ServerPlayer survival = arena.add(new ServerPlayer(level), 3010.5, 64.0, 3000.5);
        try {
            Launcher.tick();
            assertEquals(survival, breeze.m_6274_().m_21952_(MemoryModuleType.f_26372_).orElse(null));
        } finally {
            arena.clear();
        }
    }

    @Test
    void breezeOnTheGroundSlidesInsteadOfShooting() {
        BreezeEntity breeze = ModEntities.BREEZE.get().m_20615_(level);
        breeze.m_6034_(Launcher.player.m_20185_() + 12, Launcher.player.m_20186_(), Launcher.player.m_20189_());
        // Marked as on ground 12 blocks from the player. Over 10 ticks no wind charge may appear
        // within 16 blocks, and its x must change.
        breeze.m_6853_(true);
        level.m_7967_(breeze);
        try {
            double before = breeze.m_20185_();
            for (int i = 0; i < 10; i++) Launcher.tick();
            assertTrue(level.m_6443_(BreezeWindChargeEntity.class, new AABB(breeze.m_20183_()).m_82400_(16), e -> true).isEmpty());
            assertTrue(breeze.m_20185_() != before);
        } finally {
            breeze.m_146870_();
        }
    }

    @Test
    void breezeOnOpenGroundJumpsThenShootsAtThePlayer() {
        BlockPos under = Launcher.player.m_20183_().m_7495_();
        List<BlockPos> floor = new ArrayList<>();
        // Lays a 41 by 41 floor of f_50069_ one block below the player. Each position is copied
        // with m_7949_ into the list, so the finally block can reset the same positions to
        // f_50016_.
        for (BlockPos pos : BlockPos.m_121940_(under.m_7918_(-20, 0, -20), under.m_7918_(20, 0, 20))) floor.add(pos.m_7949_());
        floor.forEach(pos -> level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 2));
        BreezeEntity breeze = ModEntities.BREEZE.get().m_20615_(level);
        breeze.m_6034_(Launcher.player.m_20185_() + 8, Launcher.player.m_20186_(), Launcher.player.m_20189_());
        level.m_7967_(breeze);
        // jumped becomes true if the breeze ever rises more than one block above its start height.
        // The loop stops at the first tick that finds a charge, or after 100 ticks.
        double ground = breeze.m_20186_();
        boolean jumped = false;
        List<BreezeWindChargeEntity> charges = List.of();
        try {
            for (int i = 0; i < 100 && charges.isEmpty(); i++) {
                Launcher.tick();
                jumped |= breeze.m_20186_() > ground + 1.0;
                charges = level.m_6443_(BreezeWindChargeEntity.class, new AABB(breeze.m_20183_()).m_82400_(16), e -> true);
            }
            assertTrue(jumped);
            assertEquals(1, charges.size());
            // A positive dot product between the charge's motion and the vector from breeze to
            // player means the charge is heading toward the player.
            assertTrue(charges.get(0).m_20184_().m_82526_(Launcher.player.m_20182_().m_82546_(breeze.m_20182_())) > 0.0);
        } finally {
            breeze.m_146870_();
            charges.forEach(e -> e.m_146870_());
            floor.forEach(pos -> level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 2));
        }
    }

    @Test
    void breezeTurnsArrowsBack() {
        BreezeEntity breeze = ModEntities.BREEZE.get().m_20615_(level);
        Stray stray = EntityType.f_20481_.m_20615_(level);
        // The stray stands 10 blocks toward -z and shoots once. After 12 ticks the breeze must be
        // at full health, and the single nearby arrow must be moving toward -z.
        breeze.m_6034_(-500, 64, -500);
        stray.m_6034_(-500, 64, -510);
        level.m_7967_(breeze);
        level.m_7967_(stray);
        try {
            stray.m_6504_(breeze, 1.0F);
            for (int i = 0; i < 12; i++) Launcher.tick();
            assertEquals(breeze.m_21233_(), breeze.m_21223_());
            List<Arrow> arrows = level.m_6443_(Arrow.class, new AABB(breeze.m_20183_()).m_82400_(16), e -> true);
            assertEquals(1, arrows.size());
            assertTrue(arrows.get(0).m_20184_().f_82481_ < 0);
        } finally {
            breeze.m_146870_();
            stray.m_146870_();
            level.m_6443_(Arrow.class, new AABB(breeze.m_20183_()).m_82400_(64), e -> true).forEach(e -> e.m_146870_());
        }
    }

    @Test
    void babySquidIsSmallAndGrowsUp() {
        // Builds a 0.8 by 0.8 squid type inline and loads Age -3 from a tag. Age reaches -1 after
        // two ticks, so the squid is still a baby, and 0 on the third tick, when it grows and
        // m_20192_ goes from 0.37 to 0.4.
        Squid squid = EntityType.Builder.<Squid>m_20704_(Squid::new, MobCategory.WATER_CREATURE).m_20699_(0.8F, 0.8F).m_20712_("squid").m_20615_(level);
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Age", -3);
        squid.m_20258_(tag);
        level.m_7967_(squid);
        try {
            assertTrue(squid.m_6162_());
            assertEquals(0.37F, squid.m_20192_());
            Launcher.tick();
            Launcher.tick();
            assertTrue(squid.m_6162_());
            Launcher.tick();
            assertFalse(squid.m_6162_());
            assertEquals(0.4F, squid.m_20192_());
        } finally {
            squid.m_146870_();
        }
    }
}
