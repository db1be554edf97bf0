/*
 * Draws the camel equipment over a camel husk with the regular camel texture through
 * CamelHuskModel.renderSaddleToBuffer. Nothing is drawn unless the entity passes both checks and
 * the parent's model is a CamelHuskModel.
 */
package com.dalnefen.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.CamelModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.camel.Camel;

public final class CamelHuskSaddleLayer extends RenderLayer<Camel, CamelModel<Camel>> {
    private static final ResourceLocation SADDLE_TEXTURE = ResourceLocation.fromNamespaceAndPath(
            "minecraft",
            "textures/entity/camel/camel.png"
    );

    public CamelHuskSaddleLayer(RenderLayerParent<Camel, CamelModel<Camel>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poses, MultiBufferSource buffers, int light, Camel entity,
                        float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                        float netHeadYaw, float headPitch) {
        if (!entity.m_6254_() || entity.m_20145_()) {
            return;
        }

        // Any other model type falls through without drawing and without an error.
        if (this.m_117386_() instanceof CamelHuskModel model) {
            model.renderSaddleToBuffer(
                    poses,
                    buffers.m_6299_(RenderType.m_110458_(SADDLE_TEXTURE)),
                    light,
                    LivingEntityRenderer.m_115338_(entity, 0.0F)
            );
        }
    }
}
