package com.dalnefen.client;

import com.dalnefen.entity.breeze.BreezeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Draws only the eyes, on the parent's model, which the body pass has already posed.
 * BreezeRenderer resets the flags before each body pass, so leaving only the eyes shown here does
 * not carry over.
 */
public class BreezeEyesLayer extends RenderLayer<BreezeEntity, BreezeModel> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/breeze/breeze_eyes.png");

	public BreezeEyesLayer(RenderLayerParent<BreezeEntity, BreezeModel> renderer) {
		super(renderer);
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, BreezeEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110473_(TEXTURE));
		BreezeModel model = this.m_117386_();
		BreezeRenderer.enable(model, model.eyes()).m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
	}
}
