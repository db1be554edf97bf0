/*
 * Checks that a decorated pot's renderer draws it rotated while a wobble is running and stops once
 * the wobble has run out. The renderer gets a PoseStack subclass that records every rotation it is
 * given. Exactly two rotations are expected right after the wobble event, and none after the
 * wobble style's duration plus one tick.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.DecoratedPotRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.DecoratedPotBlock;
import net.minecraft.world.level.block.entity.DecoratedPotBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;

import org.joml.Quaternionf;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class PotWobbleRenderTest {
    @Test
    void aWobblingPotIsDrawnRotatedUntilItsWobbleEnds() {
        Launcher.boot();
        DecoratedPotBlockEntity pot = new DecoratedPotBlockEntity(BlockPos.f_121853_, new DecoratedPotBlock(BlockBehaviour.Properties.m_284310_()).m_49966_());
        pot.m_142339_(Minecraft.m_91087_().f_91073_);
        // Block event 1 with the POSITIVE style's ordinal as its parameter starts the wobble.
        pot.m_7531_(1, PotWobbleStyle.POSITIVE.ordinal());
        assertEquals(2, rotationsDrawn(pot));
        // One tick beyond the duration, so the last wobbling tick has certainly passed.
        for (int i = 0; i < PotWobbleStyle.POSITIVE.duration + 1; i++) {
            Launcher.tick();
        }
        assertEquals(0, rotationsDrawn(pot));
    }

    private static int rotationsDrawn(DecoratedPotBlockEntity pot) {
        List<Quaternionf> rotations = new ArrayList<>();
        // Records each rotation and still calls the parent, so the pose matrices change exactly as
        // in normal rendering.
        PoseStack pose = new PoseStack() {
            @Override
            public void m_252781_(Quaternionf rotation) {
                rotations.add(rotation);
                super.m_252781_(rotation);
            }
        };
        // Renders with partial tick 0.5 and no buffer source; only the number of recorded
        // rotations is returned.
        new DecoratedPotRenderer().m_6922_(pot, 0.5F, pose, null, 0, 0);
        return rotations.size();
    }
}
