package com.dalnefen.client;

import com.dalnefen.entity.NautilusEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Nautilus body: a "root" part at ground level holding the "body" cube, with the three mouth parts
 * on the body's front face. The saddle and armor models reuse this mesh and add their own cubes
 * under "root", so every part named here exists in their baked roots too.
 */
public class NautilusModel extends EntityModel<NautilusEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart upperMouth;
    private final ModelPart innerMouth;
    private final ModelPart lowerMouth;

    public NautilusModel(ModelPart root) {
        this.root = root.m_171324_("root");
        this.body = this.root.m_171324_("body");
        this.upperMouth = this.body.m_171324_("upper_mouth");
        this.innerMouth = this.body.m_171324_("inner_mouth");
        this.lowerMouth = this.body.m_171324_("lower_mouth");
    }

    public static MeshDefinition createBodyMesh() {
        MeshDefinition meshdefinition = new MeshDefinition();
        // The root sits at y 24, the bottom of the model space, so the body floats 13 above it.
        PartDefinition root = meshdefinition.m_171576_().m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        // Same box and pose as the saddle "shell", which is this cube inflated by 0.2.
        PartDefinition body = root.m_171599_("body",
            CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -10.0F, -7.0F, 14.0F, 10.0F, 16.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -13.0F, 5.0F));
        // The mouth parts pivot on the front face (z -7) so their x rotation opens and closes them.
        body.m_171599_("upper_mouth",
            CubeListBuilder.m_171558_().m_171514_(0, 26).m_171488_(-4.0F, -3.0F, -3.0F, 8.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -5.0F, -7.0F));
        body.m_171599_("inner_mouth",
            CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-3.0F, -2.0F, -2.0F, 6.0F, 4.0F, 2.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -5.0F, -7.0F));
        body.m_171599_("lower_mouth",
            CubeListBuilder.m_171558_().m_171514_(0, 38).m_171488_(-4.0F, 0.0F, -3.0F, 8.0F, 3.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -5.0F, -7.0F));
        return meshdefinition;
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(createBodyMesh(), 128, 128);
    }

    /**
     * Same part tree as the adult, each cube at half size, on a 64 x 64 texture.
     */
    public static LayerDefinition createBabyBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition root = meshdefinition.m_171576_().m_171599_("root", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        PartDefinition body = root.m_171599_("body",
            CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.5F, -5.0F, -3.5F, 7.0F, 5.0F, 8.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -6.0F, 2.5F));
        body.m_171599_("upper_mouth",
            CubeListBuilder.m_171558_().m_171514_(0, 13).m_171488_(-2.0F, -1.5F, -1.5F, 4.0F, 1.5F, 1.5F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -2.5F, -3.5F));
        body.m_171599_("inner_mouth",
            CubeListBuilder.m_171558_().m_171514_(0, 17).m_171488_(-1.5F, -1.0F, -1.0F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -2.5F, -3.5F));
        body.m_171599_("lower_mouth",
            CubeListBuilder.m_171558_().m_171514_(0, 21).m_171488_(-2.0F, 0.0F, -1.5F, 4.0F, 1.5F, 1.5F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, -2.5F, -3.5F));
        return LayerDefinition.m_171565_(meshdefinition, 64, 64);
    }

    @Override
    public void m_6973_(NautilusEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The body pitches with the look; the swim cycle then sets its z scale and the mouth poses.
        this.body.f_104203_ = headPitch * 0.017453292F;
        NautilusSwimAnimation.apply(this.body, this.upperMouth, this.innerMouth, this.lowerMouth, ageInTicks, limbSwing, limbSwingAmount);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
