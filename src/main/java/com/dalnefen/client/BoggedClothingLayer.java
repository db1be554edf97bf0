/*
 * Draws an extra textured pass over a ranged mob: a humanoid mesh grown by a 0.2 cube deformation,
 * painted with the bogged overlay texture. The constructor looks this model up by
 * BOGGED_OUTER_LAYER in the supplied model set. A definition such as the one createOuterLayer
 * builds must therefore be available there under that location before the layer is created.
 */
package com.dalnefen.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class BoggedClothingLayer<T extends Mob & RangedAttackMob, M extends EntityModel<T>> extends RenderLayer<T, M> {
    public static final ModelLayerLocation BOGGED_OUTER_LAYER = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("minecraft", "bogged"), "outer");

    private static final ResourceLocation BOGGED_OVERLAY_TEXTURE = ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/bogged_overlay.png");

    private final SkeletonModel<T> layerModel;

    public BoggedClothingLayer(RenderLayerParent<T, M> parent, EntityModelSet modelSet) {
        super(parent);
        layerModel = new SkeletonModel<>(modelSet.m_171103_(BOGGED_OUTER_LAYER));
    }

    public static LayerDefinition createOuterLayer() {
        // A 0.2 deformation grows each cube of the humanoid mesh outward, so the overlay sits just
        // outside the base body.
        CubeDeformation deformation = new CubeDeformation(0.2F);
        MeshDefinition mesh = HumanoidModel.m_170681_(deformation, 0.0F);
        // 64 by 32 is the texture size the mesh's UVs are laid out against.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Passes the parent model from m_117386_, layerModel, the overlay texture and the
        // animation inputs to m_117359_. The argument order differs from this method's own:
        // partialTicks comes after headPitch, and three 1.0F values close the call.
        m_117359_(m_117386_(), layerModel,BOGGED_OVERLAY_TEXTURE,
        poseStack, buffer, packedLight, entity, limbSwing, limbSwingAmount, ageInTicks,
        netHeadYaw, headPitch, partialTicks, 1.0F, 1.0F, 1.0F);
    }
}
