/*
 * Renders the zombie nautilus with one of two body models and textures. It picks the coral pair
 * when the entity reports a warm variant and the temperate pair otherwise. The model is swapped in
 * the render method just before the parent renderer runs, and the texture lookup makes the same
 * check on its own, so the two stay in step. It also declares the four model layer locations that
 * this renderer and ZombieNautilusEquipmentLayer use, and attaches that equipment layer.
 */
package com.dalnefen.client;

import com.dalnefen.entity.ZombieNautilusEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ZombieNautilusRenderer extends MobRenderer<ZombieNautilusEntity, ZombieNautilusModel> {
    public static final ModelLayerLocation ZOMBIE_NAUTILUS_LAYER;
    public static final ModelLayerLocation ZOMBIE_NAUTILUS_ARMOR_LAYER;
    public static final ModelLayerLocation ZOMBIE_NAUTILUS_SADDLE_LAYER;
    public static final ModelLayerLocation ZOMBIE_NAUTILUS_CORAL_LAYER;
    private static final ResourceLocation TEXTURE;
    private static final ResourceLocation CORAL_TEXTURE;
    private final ZombieNautilusModel temperateModel;
    private final ZombieNautilusModel coralModel;

    public ZombieNautilusRenderer(EntityRendererProvider.Context context) {
        // 0.5F goes to MobRenderer as the shadow radius.
        super(context, new ZombieNautilusModel(context.m_174023_(ZOMBIE_NAUTILUS_LAYER)), 0.5F);
        this.m_115326_(new ZombieNautilusEquipmentLayer(this, context.m_174027_()));
        // Keeps the model built for the main layer, so render can switch back to it after a coral
        // nautilus has been drawn.
        this.temperateModel = this.f_115290_;
        this.coralModel = new ZombieNautilusModel(context.m_174023_(ZOMBIE_NAUTILUS_CORAL_LAYER));
    }

    public void m_7392_(ZombieNautilusEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // The shared model field is reassigned on every render call, so the model chosen for the
        // previous entity never carries over to the next one.
        this.f_115290_ = entity.isWarmVariant() ? this.coralModel : this.temperateModel;
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }

    public ResourceLocation m_5478_(ZombieNautilusEntity entity) {
        return entity.isWarmVariant() ? CORAL_TEXTURE : TEXTURE;
    }

    static {
        // All four locations share one id and differ only by layer name: main, armor, saddle and
        // coral.
        ZOMBIE_NAUTILUS_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", "zombie_nautilus"), "main");
        ZOMBIE_NAUTILUS_ARMOR_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", "zombie_nautilus"), "armor");
        ZOMBIE_NAUTILUS_SADDLE_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", "zombie_nautilus"), "saddle");
        ZOMBIE_NAUTILUS_CORAL_LAYER = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("minecraft", "zombie_nautilus"), "coral");
        TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/zombie_nautilus/zombie_nautilus.png");
        CORAL_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/zombie_nautilus/zombie_nautilus_coral.png");
    }
}
