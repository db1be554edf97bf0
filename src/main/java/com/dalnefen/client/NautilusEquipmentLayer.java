/*
 * Draws extra models over a nautilus on top of its parent renderer: a body armor model whose
 * texture is chosen by the armor item's material name, and a saddle model with one fixed texture.
 * Both models are built once in the constructor from layer locations declared on NautilusRenderer.
 * On each render call, each model receives the parent model's properties through m_102624_. Each
 * is then posed with the same animation arguments and drawn with the shared pose stack and light.
 */
package com.dalnefen.client;

import com.dalnefen.entity.NautilusEntity;
import com.dalnefen.item.NautilusArmorItem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class NautilusEquipmentLayer extends RenderLayer<NautilusEntity, NautilusModel> {
    private final NautilusArmorModel armorModel;
    private final NautilusSaddleModel saddleModel;
    /**
     * Fixed for every nautilus, unlike the armor texture, which is built on each render call from
     * the equipped item's material.
     */
    private static final ResourceLocation SADDLE_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/equipment/nautilus_saddle/saddle.png");

    public NautilusEquipmentLayer(RenderLayerParent<NautilusEntity, NautilusModel> parent, EntityModelSet modelSet) {
        super(parent);
        // Both models are baked from the armor and saddle layer locations that NautilusRenderer
        // declares.
        this.armorModel = new NautilusArmorModel(modelSet.m_171103_(NautilusRenderer.NAUTILUS_ARMOR_LAYER));
        this.saddleModel = new NautilusSaddleModel(modelSet.m_171103_(NautilusRenderer.NAUTILUS_SADDLE_LAYER));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, NautilusEntity entity,
                       float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {
        ItemStack armorStack = entity.getBodyArmorItem();
        // Armor is drawn only when m_41619_ is false and the item is a NautilusArmorItem; any
        // other item in the body armor slot draws nothing here.
        if (!armorStack.m_41619_() && armorStack.m_41720_() instanceof NautilusArmorItem armorItem) {
            // Copies the parent model's properties into the armor model before it is posed, so
            // both share the same state for this frame.
            this.m_117386_().m_102624_(this.armorModel);
            this.armorModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.armorModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            // For example, a material name of iron gives
            // textures/entity/equipment/nautilus_body/iron.png in the minecraft namespace.
            ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("minecraft",
                "textures/entity/equipment/nautilus_body/" + armorItem.getMaterialName() + ".png");
            this.armorModel.m_7695_(poseStack,
                bufferSource.m_6299_(RenderType.m_110458_(texture)), packedLight,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }

        // The saddle check is independent of the armor check, so a nautilus with both draws both,
        // armor first.
        if (entity.m_6254_()) {
            this.m_117386_().m_102624_(this.saddleModel);
            this.saddleModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.saddleModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            this.saddleModel.m_7695_(poseStack,
                bufferSource.m_6299_(RenderType.m_110458_(SADDLE_TEXTURE)), packedLight,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
