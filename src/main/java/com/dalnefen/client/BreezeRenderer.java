/*
 * Renders the breeze mob from the main model layer and attaches a wind layer and an eyes layer. A
 * shared static helper first clears f_104207_ on all four parts of a breeze model and then sets it
 * on the parts it is given. The renderer applies this helper to its own model before each m_7392_
 * call.
 */
package com.dalnefen.client;

import com.dalnefen.entity.breeze.BreezeEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class BreezeRenderer extends MobRenderer<BreezeEntity, BreezeModel> {
	/**
	 * Both locations share one resource location and differ only by the "main" and "wind" names.
	 */
	public static final ModelLayerLocation BREEZE_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", "breeze"), "main");
	public static final ModelLayerLocation BREEZE_WIND_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", "breeze"), "wind");
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/breeze/breeze.png");

	public BreezeRenderer(EntityRendererProvider.Context context) {
		super(context, new BreezeModel(context.m_174023_(BREEZE_LAYER)), 0.5F);
		this.m_115326_(new BreezeWindLayer(context, this));
		this.m_115326_(new BreezeEyesLayer(this));
	}

	@Override
	public void m_7392_(BreezeEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
		BreezeModel model = this.m_7200_();
		// Before super runs, this renderer's model has head and rods set and eyes and wind
		// cleared.
		enable(model, model.head(), model.rods());
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(BreezeEntity entity) {
		return TEXTURE;
	}

	/**
	 * For example, enable(model, model.head(), model.rods()) leaves head and rods true and eyes
	 * and wind false, and with no parts passed all four stay false. It returns the same model so
	 * calls can chain.
	 */
	public static BreezeModel enable(BreezeModel model, ModelPart... modelParts) {
		model.head().f_104207_ = false;
		model.eyes().f_104207_ = false;
		model.rods().f_104207_ = false;
		model.wind().f_104207_ = false;

		for(ModelPart modelpart : modelParts) {
			modelpart.f_104207_ = true;
		}

		return model;
	}
}
