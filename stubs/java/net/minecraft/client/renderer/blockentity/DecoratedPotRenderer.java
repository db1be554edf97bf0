// Stand-in for Minecraft's DecoratedPotRenderer, written from this mod's calls; not the real class.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.DecoratedPotBlockEntity;

public class DecoratedPotRenderer {
    public void m_6922_(DecoratedPotBlockEntity pot, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {}
}
