/*
 * Draws the breeze's wind as a render layer, using its own BreezeModel built from the wind layer
 * location and a separate wind texture. Each m_6494_ call gets a vertex consumer for that texture
 * and passes the entity's motion arguments to m_6973_. It then sets only the wind part through
 * BreezeRenderer.enable and submits the model with all four color values at 1.0F.
 */
package com.dalnefen.client;

import com.dalnefen.entity.breeze.BreezeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class BreezeWindLayer extends RenderLayer<BreezeEntity, BreezeModel> {
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/breeze/breeze_wind.png");
	private final BreezeModel model;

	public BreezeWindLayer(EntityRendererProvider.Context context, RenderLayerParent<BreezeEntity, BreezeModel> renderer) {
		super(renderer);
		// This is a separate model instance, so enabling only the wind part here never changes the
		// flags on the renderer's own model.
		this.model = new BreezeModel(context.m_174023_(BreezeRenderer.BREEZE_WIND_LAYER));
	}

	@Override
	public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, BreezeEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110473_(TEXTURE));
		this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		BreezeRenderer.enable(this.model, this.model.wind()).m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
	}
}
