/*
 * Draws wind charge projectiles with the wind_charge model layer and texture under the minecraft
 * namespace. The model is built once in the constructor, posed per frame from the entity's age,
 * and drawn untinted before the base renderer runs.
 */
package com.dalnefen.client;

import com.dalnefen.entity.projectile.AbstractWindChargeEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

public class WindChargeRenderer extends EntityRenderer<AbstractWindChargeEntity> {

	/**
	 * Public so that the model layer can be registered under this same location elsewhere.
	 */
	public static final ModelLayerLocation WIND_CHARGE_LAYER = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("minecraft", "wind_charge"), "main");

	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/projectiles/wind_charge.png");
	private final WindChargeModel model;

	public WindChargeRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.model = new WindChargeModel(context.m_174023_(WIND_CHARGE_LAYER));
	}

	@Override
	public void m_7392_(AbstractWindChargeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		VertexConsumer vertexconsumer = buffer.m_6299_(RenderType.m_110473_(TEXTURE));
		// Adding the partial tick to the tick count makes the animation advance smoothly between
		// game ticks.
		float ageInTicks = entity.f_19797_ + partialTicks;
		model.setupAnim(ageInTicks);
		// All four colour factors are 1.0, so the texture is drawn untinted and fully opaque.
		model.m_7695_(poseStack, vertexconsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
		// The base call runs after the model has been drawn, so its own rendering for the entity
		// still happens.
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(AbstractWindChargeEntity entity) {
		return TEXTURE;
	}
}
