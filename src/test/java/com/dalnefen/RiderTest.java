/*
 * Tests rider behaviour on a flat area around the origin at y 64 to 66, using a per-test Arena for
 * players and mobs. The tests cover the legacy yaw clamp on a zombie horse, the extra lift a
 * ridden horse gets in deep water, and the chicken-jockey speed game rule. After each test the
 * blocks in that area are set back to f_50016_ and the arena is cleared. Static switches and game
 * rules are restored in finally blocks.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dalnefen.entity.ModernRiderAttachments;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class RiderTest {
    /**
     * A new instance per test method, cleared in the after-each hook.
     */
    private final Arena arena = new Arena();

    @AfterEach
    void clear() {
        // Covers -3..3 by 64..66, wider than the water placed in the floating test, so no test
        // leaves blocks behind. Flag 3 is passed to m_7731_.
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-3, 64, -3), new BlockPos(3, 66, 3))) {
            Launcher.level.m_7731_(pos.m_7949_(), Blocks.f_50016_.m_49966_(), 3);
        }
        arena.clear();
    }

    @Test
    void withTheLegacyClampAZombieHorseRiderLooksNoFurtherThanNinetyDegreesAside() {
        ZombieHorse horse = arena.add(EntityType.f_20502_.m_20615_(Launcher.level), 0.5, 64.0, 0.5);
        horse.m_21557_(true);
        ServerPlayer rider = arena.player(ItemStack.f_41583_);
        rider.m_7998_(horse, true);
        // Turns the rider 120 degrees from the horse. Without the clamp one tick must leave that
        // yaw unchanged.
        rider.m_146922_(horse.m_146908_() + 120.0F);
        float unclamped = rider.m_146908_();
        Launcher.tick();
        assertEquals(unclamped, rider.m_146908_());
        // A static switch, turned off again in finally so later tests see the default.
        ModernRiderAttachments.legacyRiderClamp = true;
        try {
            rider.m_146922_(horse.m_146908_() + 120.0F);
            Launcher.tick();
            // The wrapped yaw difference must come out at 90. For example, with the horse at 0 and
            // the rider set to 120, the rider ends at 90 after the tick.
            assertEquals(90.0F, Mth.m_14177_(rider.m_146908_() - horse.m_146908_()), 1e-3F);
        } finally {
            ModernRiderAttachments.legacyRiderClamp = false;
        }
    }

    @Test
    void aRiddenHorseInDeepWaterFloatsUp() {
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-2, 64, -2), new BlockPos(2, 66, 2))) {
            Launcher.level.m_7731_(pos.m_7949_(), Blocks.f_49990_.m_49966_(), 3);
        }
        ZombieHorse ridden = arena.add(EntityType.f_20502_.m_20615_(Launcher.level), 0.5, 64.0, 0.5);
        // An unridden horse in the same water is the control. Both start at zero velocity, and
        // after one tick the ridden one's vertical speed must exceed it by exactly 0.04.
        ZombieHorse alone = arena.add(EntityType.f_20502_.m_20615_(Launcher.level), -1.5, 64.0, 0.5);
        arena.zombie(0.5, 64.0, 0.5).m_7998_(ridden, true);
        ridden.m_20256_(Vec3.f_82478_);
        alone.m_20256_(Vec3.f_82478_);
        Launcher.tick();
        assertEquals(0.04, ridden.m_20184_().f_82480_ - alone.m_20184_().f_82480_, 1e-6);
    }

    @Test
    void withItsRuleOnAChickenJockeyRunsAtItsRidersSpeed() {
        Chicken chicken = arena.add(EntityType.f_20555_.m_20615_(Launcher.level), 0.5, 64.0, 0.5);
        arena.zombie(0.5, 64.0, 0.5).m_7998_(chicken, true);
        // A path goal 20 blocks along x at speed 1.0 keeps the chicken moving during the tick.
        chicken.m_21573_().m_26519_(20.5, 64.0, 0.5, 1.0);
        Launcher.tick();
        // 0.25 with the rule off, then 0.23 once the rule is on. The rule is switched back off in
        // finally.
        assertEquals(0.25F, chicken.m_6113_(), 1e-6F);
        Launcher.command("gamerule chickenJockeyRiderSpeed true");
        try {
            Launcher.tick();
            assertEquals(0.23F, chicken.m_6113_(), 1e-6F);
        } finally {
            Launcher.command("gamerule chickenJockeyRiderSpeed false");
        }
    }
}
