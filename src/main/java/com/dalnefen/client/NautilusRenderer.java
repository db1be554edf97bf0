/*
 * Renders a nautilus and chooses the adult or baby model and texture for each entity, with an
 * equipment layer for armor and saddle stacked on top. Four layer locations under the
 * minecraft:nautilus id are declared here so other classes can bake models from them. The parent
 * renderer's model field is reassigned before every render, so one renderer instance serves both
 * ages.
 */
package com.dalnefen.client;

import com.dalnefen.entity.NautilusEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class NautilusRenderer extends MobRenderer<NautilusEntity, NautilusModel> {
    /**
     * The names main, baby, armor and saddle keep apart four model layers that share one id.
     */
    public static final ModelLayerLocation NAUTILUS_LAYER = new ModelLayerLocation(
        ResourceLocation.fromNamespaceAndPath("minecraft", "nautilus"), "main");
    public static final ModelLayerLocation NAUTILUS_BABY_LAYER = new ModelLayerLocation(
        ResourceLocation.fromNamespaceAndPath("minecraft", "nautilus"), "baby");
    public static final ModelLayerLocation NAUTILUS_ARMOR_LAYER = new ModelLayerLocation(
        ResourceLocation.fromNamespaceAndPath("minecraft", "nautilus"), "armor");
    public static final ModelLayerLocation NAUTILUS_SADDLE_LAYER = new ModelLayerLocation(
        ResourceLocation.fromNamespaceAndPath("minecraft", "nautilus"), "saddle");

    private static final ResourceLocation NAUTILUS_TEXTURE =
        ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/nautilus/nautilus.png");
    private static final ResourceLocation NAUTILUS_BABY_TEXTURE =
        ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/nautilus/nautilus_baby.png");

    private final NautilusModel adultModel;
    private final NautilusModel babyModel;

    public NautilusRenderer(EntityRendererProvider.Context context) {
        // The adult model is handed to the parent with a 0.7 shadow size and then kept as
        // adultModel, so it can be restored after a baby has been drawn.
        super(context, new NautilusModel(context.m_174023_(NAUTILUS_LAYER)), 0.7F);
        this.adultModel = this.m_7200_();
        this.babyModel = new NautilusModel(context.m_174023_(NAUTILUS_BABY_LAYER));
        // The equipment layer gets this renderer as its parent, so it reads whichever model is
        // current when it copies properties.
        this.m_115326_(new NautilusEquipmentLayer(this, context.m_174027_()));
    }

    @Override
    public void m_7392_(NautilusEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int packedLight) {
        // Swap in the baby model before rendering
        this.f_115290_ = entity.m_6162_() ? this.babyModel : this.adultModel;
        // The swap has to come before this call because the parent draws with the model currently
        // in the field. Assigning adultModel for non-babies keeps the previous baby model from
        // being reused.
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
    }

    @Override
    public ResourceLocation m_5478_(NautilusEntity entity) {
        // Uses the same m_6162_ test as the model swap, so the model and texture always match.
        return entity.m_6162_() ? NAUTILUS_BABY_TEXTURE : NAUTILUS_TEXTURE;
    }
}
