/*
 * Spawns block-textured terrain particles around a block on the client: one loop scatters pillars
 * near the block's raised center, and a second scatters them near a ring of radius 3.5. Nothing
 * spawns without a loaded level or when any of the three block-state checks fails, and every
 * random draw comes from the level's RandomSource.
 */
package com.dalnefen.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.TerrainParticle;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class MaceSmashParticles {
    private MaceSmashParticles() {}

    public static void spawn(BlockPos pos, int height) {
        Minecraft mc = Minecraft.m_91087_();
        ClientLevel level = mc.f_91073_;
        if (level == null) return;

        BlockState state = level.m_8055_(pos);
        if (state.m_60795_() || state.m_60713_(Blocks.f_50110_) || !state.m_245147_()) return;

        RandomSource random = level.m_213780_();
        Vec3 center = pos.m_252807_().m_82520_(0, 0.5, 0);
        // The int counter is compared with a float quotient, so height 9 gives 3 pillars and
        // height 10 gives 4; height 0 or less gives none.
        for (int i = 0; i < (height / 3f); i++) {
            double px = center.f_82479_ + random.m_188583_() / 2.0;
            double pz = center.f_82481_ + random.m_188583_() / 2.0;
            pillar(mc, level, state, pos, random, px, center.f_82480_, pz, 0.2);
        }
        for (int i = 0; i < (height / 1.5f); i++) {
            // cos(i) and sin(i) take i as radians, so successive ring points step one radian apart
            // rather than spreading evenly; height 9 gives six points at angles 0 to 5.
            double px = center.f_82479_ + 3.5 * Math.cos(i) + random.m_188583_() / 2.0;
            double pz = center.f_82481_ + 3.5 * Math.sin(i) + random.m_188583_() / 2.0;
            pillar(mc, level, state, pos, random, px, center.f_82480_, pz, 0.05);
        }
    }

    private static void pillar(Minecraft mc, ClientLevel level, BlockState state, BlockPos pos, RandomSource random,
                               double x, double y, double z, double ySpeed) {
        // The first and third draws are discarded but still advance the random sequence
        random.m_188583_();
        double mul = random.m_188583_();
        random.m_188583_();
        TerrainParticle particle = new TerrainParticle(level, x, y, z, 0, 0, 0, state, pos);
        particle.m_172260_(random.m_188583_() / 30, mul * ySpeed + random.m_188583_() / 2.0, random.m_188583_() / 30);
        particle.m_107257_(random.m_188503_(20) + 20);
        mc.f_91061_.m_107344_(particle);
    }
}
