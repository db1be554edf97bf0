/*
 * Adds horse armor to zombie horses. It reads the chest equipment slot, copies the parent model's
 * state into a private horse model, and poses that model for the current frame. The model is then
 * drawn with the armor item's texture, tinted by the dye colour when the armor is dyeable. Items
 * other than horse armor draw nothing.
 */
package com.dalnefen.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.item.DyeableHorseArmorItem;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;

/**
 * Horse armor layer for zombie horses, using the standard horse armor textures.
 */
public class ZombieHorseArmorLayer extends RenderLayer<ZombieHorse, HorseModel<ZombieHorse>> {

    /**
     * Kept separate from the parent model, so posing it for armor never alters the body model.
     */
    private final HorseModel<ZombieHorse> model;

    public ZombieHorseArmorLayer(RenderLayerParent<ZombieHorse, HorseModel<ZombieHorse>> parent,
                                 EntityModelSet modelSet) {
        super(parent);
        // reuse the vanilla horse armor model layer
        this.model = new HorseModel<>(modelSet.m_171103_(ModelLayers.f_171187_));
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
                       ZombieHorse horse, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        ItemStack armor = horse.m_6844_(EquipmentSlot.CHEST);
        // Empty slots and any item that is not horse armor end the layer here.
        if (!(armor.m_41720_() instanceof HorseArmorItem horseArmor)) return;

        // sync body rotation, then apply armor model pose
        m_117386_().m_102624_(model);
        model.m_6839_(horse, limbSwing, limbSwingAmount, partialTick);
        model.m_6973_(horse, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // dyeable support
        float r = 1f, g = 1f, b = 1f;
        if (horseArmor instanceof DyeableHorseArmorItem dyeable) {
            int color = dyeable.m_41121_(armor);
            // The colour is unpacked as 0xRRGGBB; for example, 0x3366CC gives r 0.2, g 0.4 and b
            // 0.8, while non-dyeable armor keeps white.
            r = ((color >> 16) & 0xFF) / 255.0f;
            g = ((color >>  8) & 0xFF) / 255.0f;
            b = ( color        & 0xFF) / 255.0f;
        }

        // The render type is chosen per call from the armor item's own texture, so each armor tier
        // draws with its own image.
        model.m_7695_(poseStack,
                bufferSource.m_6299_(RenderType.m_110458_(horseArmor.m_41367_())),
                packedLight, OverlayTexture.f_118083_, r, g, b, 1f);
    }
}
