/*
 * Exercises the mod's mace against zombies placed by an Arena helper: smash hits after a scripted
 * fall, the block dust they raise, the nrm_mace_dmg score, the overoverkill advancement, and the
 * Density, Breach and Wind Burst enchantments. Each test builds its own mace stack, gets a player
 * from readyPlayer, moves it with Arena.move and hits with m_5706_. The arena is cleared after
 * every test, so mobs and players do not carry over into the next one.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class MaceTest {
    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own arena,
     * which clear() empties afterwards.
     */
    private final Arena arena = new Arena();

    @AfterEach
    void clear() {
        arena.clear();
    }

    /**
     * Hands the stack to a fresh arena player and lets 40 ticks pass before returning; the
     * overoverkill test waits the same 40 ticks between its two hits.
     */
    private ServerPlayer readyPlayer(ItemStack mace) {
        ServerPlayer player = arena.player(mace);
        Arena.tick(40);
        return player;
    }

    /**
     * Reads the player's score on the nrm_mace_dmg objective. If that objective does not exist
     * yet, the score counts as 0, which is what the Breach test expects from a hit without a fall.
     */
    private static int maceScore(ServerPlayer player) {
        Objective objective = player.m_36329_().m_83477_("nrm_mace_dmg");
        return objective == null ? 0 : player.m_36329_().m_83471_(player.m_6302_(), objective).m_83400_();
    }

    /**
     * Looks up the adventure/overoverkill advancement on the server by its resource location and
     * returns the player's completion flag for it.
     */
    private static boolean overoverkill(ServerPlayer player) {
        return player.m_8960_().m_135996_(Launcher.server.m_129889_()
                .m_136041_(new ResourceLocation("minecraft", "adventure/overoverkill"))).m_8193_();
    }

    @Test
    void aFallingSmashResetsTheFallBouncesAndPushesMobsNearTheTarget() {
        ItemStack mace = new ItemStack(ModItems.MACE.get());
        ServerPlayer player = readyPlayer(mace);
        Zombie target = arena.zombie(0.5, 58.0, 1.5);
        Zombie bystander = arena.zombie(2.5, 58.0, 1.5);
        // Moving 6 blocks down with the flag false sets up the falling smash. Afterwards f_19789_
        // must read 0 and vertical motion 0.01, the bystander two blocks along x must be pushed
        // toward +x, and the mace must show a damage value of 1.
        Arena.move(player, 0.0, -6.0, 0.0, false);
        player.m_5706_(target);
        assertEquals(0.0F, player.f_19789_);
        assertEquals(0.01, player.m_20184_().f_82480_, 1e-9);
        assertTrue(bystander.m_20184_().f_82479_ > 0.0);
        assertEquals(1, mace.m_41773_());
    }

    @Test
    void aGroundSmashRaisesDustFromTheStoneUnderTheHitAndWhereTheSmasherNextLands() {
        List<Double> dust = new ArrayList<>();
        // Keeps the client particle list so it can be cleared just before the hit. The provider
        // for f_123794_ is replaced with one that only records each spawn's y and returns null, so
        // dust is counted rather than created.
        List<Particle> shown = Minecraft.m_91087_().f_91061_.particles();
        Minecraft.m_91087_().f_91061_.register(ParticleTypes.f_123794_,
                (ParticleProvider<BlockParticleOption>) (options, level, x, y, z, dx, dy, dz) -> {
                    dust.add(y);
                    return null;
                });
        ServerPlayer player = readyPlayer(new ItemStack(ModItems.MACE.get()));
        Arena.move(player, 0.0, -6.0, 0.0, false);
        Zombie target = arena.zombie(0.5, 57.0, 1.5);
        target.m_6853_(true);
        // Puts f_50069_ at the target's m_20097_ position so the smash has a block beneath it; the
        // block is removed again after one tick.
        Launcher.level.m_46597_(target.m_20097_(), Blocks.f_50069_.m_49966_());
        shown.clear();
        player.m_5706_(target);
        Launcher.tick();
        Launcher.level.m_46961_(target.m_20097_(), false);
        // The single smash tick must add exactly 750 particles to the client list.
        assertEquals(750, shown.size());
        dust.clear();
        // One more block of fall, then landing with the flag true, must record 50 dust spawns in
        // the following tick.
        Arena.move(player, 0.0, -1.0, 0.0, false);
        Arena.move(player, 0.0, 0.0, 0.0, true);
        Launcher.tick();
        assertEquals(50, dust.size());
    }

    @Test
    void theSmashBonusReachesTheHitAndABigOneAwardsOveroverkill() {
        ServerPlayer player = readyPlayer(new ItemStack(ModItems.MACE.get()));
        Arena.move(player, 0.0, -6.0, 0.0, false);
        player.m_5706_(arena.zombie(0.5, 57.0, 1.5));
        // For a 6-block fall, (1 + 5) * 1.5 = 9 plus (12 + 2 * 3) * 1.5 = 27 gives 36. The fall
        // term matches 4 per block for the first 3 blocks and 2 per block for the next 3.
        assertEquals(Math.round((1.0F + 5.0F) * 1.5F + (12.0F + 2.0F * 3.0F) * 1.5F), maceScore(player));
        assertFalse(overoverkill(player));
        Arena.tick(40);
        // The second fall is 90 blocks onto a zombie at y -27. It scores 9 + (22 + 82) * 1.5 =
        // 165, and that hit must award overoverkill, which the first 36-point hit did not.
        Arena.move(player, 0.0, -90.0, 0.0, false);
        player.m_5706_(arena.zombie(0.5, -27.0, 1.5));
        assertEquals(Math.round((1.0F + 5.0F) * 1.5F + (22.0F + 82.0F) * 1.5F), maceScore(player));
        assertTrue(overoverkill(player));
    }

    @Test
    void densityAddsHalfALevelPerBlockFallen() {
        ItemStack mace = new ItemStack(ModItems.MACE.get());
        mace.m_41663_(ModEnchantments.DENSITY.get(), 2);
        ServerPlayer player = readyPlayer(mace);
        Arena.move(player, 0.0, -6.0, 0.0, false);
        player.m_5706_(arena.zombie(0.5, 57.0, 1.5));
        // Density level 2 adds 0.5 * 2 per block over 6 blocks, 6 more points inside the fall
        // term, so 9 + (18 + 6) * 1.5 = 45.
        assertEquals(Math.round(9.0F + (18.0F + 0.5F * 2 * 6.0F) * 1.5F), maceScore(player));
    }

    @Test
    void breachLetsAHitThroughArmor() {
        ItemStack mace = new ItemStack(ModItems.MACE.get());
        ServerPlayer plain = readyPlayer(mace);
        Zombie armored = arena.zombie(0.5, 64.0, 1.5);
        // Sets attribute f_22284_ to 20 on the target. With no fall, the plain hit must leave no
        // nrm_mace_dmg score.
        armored.m_21051_(Attributes.f_22284_).m_22100_(20.0);
        plain.m_5706_(armored);
        float plainDamage = armored.m_21233_() - armored.m_21223_();
        assertEquals(0, maceScore(plain));
        ItemStack breachMace = new ItemStack(ModItems.MACE.get());
        breachMace.m_41663_(ModEnchantments.BREACH.get(), 4);
        ServerPlayer breaching = readyPlayer(breachMace);
        Zombie other = arena.zombie(0.5, 64.0, 1.5);
        other.m_21051_(Attributes.f_22284_).m_22100_(20.0);
        breaching.m_5706_(other);
        // The expected damage is 6 * (1 - 0.68) = 1.92 without Breach. Breach level 4 takes 0.6
        // off the 0.68 reduction, giving 6 * (1 - 0.08) = 5.52.
        assertEquals(6.0F * (1.0F - 17.0F / 25.0F), plainDamage, 1e-4F);
        assertEquals(6.0F * (1.0F - (17.0F / 25.0F - 0.6F)), other.m_21233_() - other.m_21223_(), 1e-4F);
    }

    @Test
    void windBurstLaunchesTheSmashingPlayer() {
        ItemStack mace = new ItemStack(ModItems.MACE.get());
        mace.m_41663_(ModEnchantments.WIND_BURST.get(), 1);
        ServerPlayer player = readyPlayer(mace);
        Arena.move(player, 0.0, -6.0, 0.0, false);
        player.m_5706_(arena.zombie(0.5, 57.0, 1.5));
        // After a Wind Burst smash, the player's vertical motion must be above 0.5.
        assertTrue(player.m_20184_().f_82480_ > 0.5);
    }

    @Test
    void theAnvilOffersTheMaceOnlyItsEnchantments() {
        ItemStack mace = new ItemStack(ModItems.MACE.get());
        // The three listed enchantments must accept the mace stack, while f_44977_ and f_44983_
        // must reject it.
        for (Enchantment yes : new Enchantment[] {Enchantments.f_44978_, Enchantments.f_44986_, Enchantments.f_44962_}) {
            assertTrue(yes.m_6081_(mace));
        }
        assertFalse(Enchantments.f_44977_.m_6081_(mace));
        assertFalse(Enchantments.f_44983_.m_6081_(mace));
    }
}
