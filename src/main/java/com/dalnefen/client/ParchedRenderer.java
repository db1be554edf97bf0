/*
 * Renders the parched mob as a humanoid with its own model layer and one fixed texture. It adds an
 * armor layer that draws worn armor with inner and outer models baked from the built-in skeleton
 * layers.
 */
package com.dalnefen.client;

import com.dalnefen.entity.ParchedEntity;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class ParchedRenderer extends HumanoidMobRenderer<ParchedEntity, ParchedModel> {
    public static final ModelLayerLocation PARCHED_LAYER = new ModelLayerLocation(
        ResourceLocation.fromNamespaceAndPath("minecraft", "parched"), "main");
    private static final ResourceLocation TEXTURE =
        ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/parched.png");

    public ParchedRenderer(EntityRendererProvider.Context context) {
        // 0.5 is the shadow size passed to the parent renderer.
        super(context, new ParchedModel(context.m_174023_(PARCHED_LAYER)), 0.5F);
        // Skeleton-shaped armor models are used, so worn armor follows skeleton proportions
        // instead of the default humanoid ones.
        this.m_115326_(new HumanoidArmorLayer<>(this,
            new SkeletonModel<>(context.m_174023_(ModelLayers.f_171238_)),
            new SkeletonModel<>(context.m_174023_(ModelLayers.f_171239_)),
            context.m_266367_()));
    }

    @Override
    public ResourceLocation m_5478_(ParchedEntity entity) {
        // Every parched entity shares this texture regardless of its state.
        return TEXTURE;
    }
}
