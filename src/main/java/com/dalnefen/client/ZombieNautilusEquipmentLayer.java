/*
 * Draws body armour and a saddle over a zombie nautilus in one render layer. Armour is drawn only
 * when the body armour stack is non-empty and holds a NautilusArmorItem, and its texture is picked
 * from the item's material name. The saddle is drawn when m_6254_ passes, with a fixed texture.
 * Each piece has its own model, built from layer locations that ZombieNautilusRenderer declares,
 * and is synced with the parent model and posed with the renderer's arguments before drawing.
 */
package com.dalnefen.client;

import com.dalnefen.entity.ZombieNautilusEntity;
import com.dalnefen.item.NautilusArmorItem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ZombieNautilusEquipmentLayer extends RenderLayer<ZombieNautilusEntity, ZombieNautilusModel> {
    private final ZombieNautilusArmorModel armorModel;
    private final ZombieNautilusSaddleModel saddleModel;
    private static final ResourceLocation SADDLE_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/equipment/nautilus_saddle/saddle.png");

    public ZombieNautilusEquipmentLayer(RenderLayerParent<ZombieNautilusEntity, ZombieNautilusModel> renderer, EntityModelSet modelSet) {
        super(renderer);
        this.armorModel = new ZombieNautilusArmorModel(modelSet.m_171103_(ZombieNautilusRenderer.ZOMBIE_NAUTILUS_ARMOR_LAYER));
        this.saddleModel = new ZombieNautilusSaddleModel(modelSet.m_171103_(ZombieNautilusRenderer.ZOMBIE_NAUTILUS_SADDLE_LAYER));
    }

    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                      ZombieNautilusEntity entity, float limbSwing, float limbSwingAmount,
                      float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {

        ItemStack armor = entity.getBodyArmorItem();
        // The empty check comes first, and the instanceof test keeps other armour items out and
        // guards the cast on the next line.
        if (!armor.m_41619_() && armor.m_41720_() instanceof NautilusArmorItem) {
            NautilusArmorItem nautilusArmor = (NautilusArmorItem)armor.m_41720_();
            this.m_117386_().m_102624_(this.armorModel);
            this.armorModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.armorModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            String materialName = nautilusArmor.getMaterialName();
            // The path is built per frame from the material name; a name such as copper would give
            // textures/entity/equipment/nautilus_body/copper.png.
            ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/equipment/nautilus_body/" + materialName + ".png");
            VertexConsumer armorVertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(texture));
            this.armorModel.m_7695_(poseStack, armorVertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }

        // This check does not depend on the armour branch, so an armoured nautilus that passes it
        // gets both pieces, with the armour drawn first.
        if (entity.m_6254_()) {
            this.m_117386_().m_102624_(this.saddleModel);
            this.saddleModel.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
            this.saddleModel.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
            VertexConsumer saddleVertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(SADDLE_TEXTURE));
            this.saddleModel.m_7695_(poseStack, saddleVertexConsumer, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
        }

    }
}
