/*
 * Draws a saddle over a zombie horse as an extra render layer. When the entity's m_6254_ check
 * passes, a separate horse model built from a vanilla model layer takes the parent renderer's
 * model state. It is then posed with the same animation arguments and drawn with one fixed saddle
 * texture.
 */
package com.dalnefen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.ZombieHorse;

public class ZombieHorseSaddleLayer extends RenderLayer<ZombieHorse, HorseModel<ZombieHorse>> {
    /**
     * Fixed path in the minecraft namespace; every zombie horse that gets a saddle drawn uses this
     * one texture.
     */
    private static final ResourceLocation SADDLE_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/equipment/zombie_horse_saddle/saddle.png");
    private final HorseModel<ZombieHorse> model;

    public ZombieHorseSaddleLayer(RenderLayerParent<ZombieHorse, HorseModel<ZombieHorse>> renderer, EntityModelSet modelSet) {
        super(renderer);
        // A separate model instance, so posing it for the saddle leaves the parent renderer's
        // model untouched.
        this.model = new HorseModel(modelSet.m_171103_(ModelLayers.f_171225_));
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, ZombieHorse entity, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (entity.m_6254_()) {
            // The parent model's state is handed over before the two posing calls, so the saddle
            // follows the body it is drawn over.
            this.m_117386_().m_102624_(this.model);
            this.model.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(SADDLE_TEXTURE));
            // Drawn with the default overlay and all four colour factors at 1.0, so the texture's
            // own colours and alpha are used unchanged.
            this.model.m_7695_(poseStack, vertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }

    }
}
