package com.dalnefen.client;

import com.dalnefen.entity.breeze.BreezeEntity;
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
 * Head, eyes, rods and wind are siblings under the root, so BreezeRenderer.enable can show any of
 * them alone: the eyes are not a child of the head, or hiding the head would hide them too.
 */
public class BreezeModel extends EntityModel<BreezeEntity> {
    private final ModelPart root;
    private final ModelPart head;
    private final ModelPart eyes;
    private final ModelPart rods;
    private final ModelPart wind;

    public BreezeModel(ModelPart root) {
        this.root = root;
        this.head = root.m_171324_("head");
        this.eyes = root.m_171324_("eyes");
        this.rods = root.m_171324_("rods");
        this.wind = root.m_171324_("wind");
    }

    /**
     * One mesh for the body (32 x 32) and the wind pass (128 x 128); only the texture size differs.
     */
    public static LayerDefinition createBodyLayer(int textureWidth, int textureHeight) {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        partdefinition.m_171599_("head",
            CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        // Same pivot as the head, so giving both the same rotation keeps the eyes on its face.
        partdefinition.m_171599_("eyes",
            CubeListBuilder.m_171558_().m_171514_(0, 16).m_171488_(-3.0F, -6.0F, -4.5F, 6.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 4.0F, 0.0F));
        // Three rods, 120 degrees apart around the body's axis.
        PartDefinition rods = partdefinition.m_171599_("rods", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 6.0F, 0.0F));
        for (int i = 0; i < 3; i++) {
            float angle = i * 2.0943952F;
            rods.m_171599_("rod_" + (i + 1),
                CubeListBuilder.m_171558_().m_171514_(0, 20).m_171488_(-1.0F, 0.0F, -1.0F, 2.0F, 8.0F, 2.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_(5.0F * (float) Math.sin(angle), 0.0F, 5.0F * (float) Math.cos(angle)));
        }
        // The wind column from below the rods down to the ground.
        partdefinition.m_171599_("wind",
            CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 24.0F, 0.0F));
        return LayerDefinition.m_171565_(meshdefinition, textureWidth, textureHeight);
    }

    public ModelPart head() {
        return this.head;
    }

    public ModelPart eyes() {
        return this.eyes;
    }

    public ModelPart rods() {
        return this.rods;
    }

    public ModelPart wind() {
        return this.wind;
    }

    /**
     * The head and eyes follow the look; the rods turn one way and the wind the other, driven by
     * ageInTicks alone.
     */
    @Override
    public void m_6973_(BreezeEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.head.f_104204_ = netHeadYaw * 0.017453292F;
        this.head.f_104203_ = headPitch * 0.017453292F;
        this.eyes.f_104204_ = this.head.f_104204_;
        this.eyes.f_104203_ = this.head.f_104203_;
        this.rods.f_104204_ = ageInTicks * 0.1F;
        this.wind.f_104204_ = -ageInTicks * 0.2F;
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
