/*
 * Renders BoggedEntity with a BoggedModel baked from BOGGED_LAYER, a 0.5F shadow radius and one
 * fixed texture. It stacks two layers in registration order: a HumanoidArmorLayer built from
 * skeleton models at ModelLayers.f_171238_ and f_171239_, then the BoggedClothingLayer overlay.
 */
package com.dalnefen.client;

import com.dalnefen.entity.BoggedEntity;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class BoggedRenderer extends HumanoidMobRenderer<BoggedEntity, BoggedModel> {
    public static final ModelLayerLocation BOGGED_LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("minecraft", "bogged"), "main");

    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/bogged.png");

    public BoggedRenderer(EntityRendererProvider.Context context) {
        super(context, new BoggedModel(context.m_174023_(BOGGED_LAYER)), 0.5F);
        // The armor layer is added before the clothing layer, so the overlay is drawn after the
        // armor.
        this.m_115326_(new HumanoidArmorLayer<>(this, 
            new SkeletonModel<>(context.m_174023_(ModelLayers.f_171238_)),  
            new SkeletonModel<>(context.m_174023_(ModelLayers.f_171239_)),  
            context.m_266367_()));
        // BoggedClothingLayer resolves BOGGED_OUTER_LAYER from the model set that
        // context.m_174027_ returns here.
        this.m_115326_(new BoggedClothingLayer<BoggedEntity, BoggedModel>(this, context.m_174027_()));
    }

    @Override
    public ResourceLocation m_5478_(BoggedEntity entity) {
        // The same texture is returned for every entity, whatever its state.
        return TEXTURE;
    }
}
