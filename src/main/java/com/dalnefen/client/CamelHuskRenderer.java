/*
 * Renders the camel husk with a camel renderer whose model is swapped for a CamelHuskModel, using
 * its own texture and an added saddle layer.
 */
package com.dalnefen.client;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.CamelRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.camel.Camel;

public class CamelHuskRenderer extends CamelRenderer {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft",
            "textures/entity/camel_husk.png");

    public CamelHuskRenderer(EntityRendererProvider.Context context) {
        super(context, ModelLayers.f_244030_);
        // Replaces the model that the superclass constructor built with one taken from the same
        // layer location.
        this.f_115290_ = new CamelHuskModel(context.m_174023_(ModelLayers.f_244030_));
        this.m_115326_(new CamelHuskSaddleLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(Camel entity) {
        return TEXTURE;
    }
}
