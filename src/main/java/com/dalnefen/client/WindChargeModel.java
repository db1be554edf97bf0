/*
 * Builds and animates the wind charge model: a 4-unit core inside an 8-unit shell, both centred on
 * the origin under the root and turned in opposite directions from the age. The entity setupAnim
 * only forwards ageInTicks to setupAnim(float), so both entry points give the same pose, and
 * rendering draws the whole root in one call.
 */
package com.dalnefen.client;

import com.dalnefen.entity.projectile.AbstractWindChargeEntity;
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
 * A small core inside a larger wind shell. WindChargeRenderer poses it through setupAnim(float)
 * with the age alone.
 */
public class WindChargeModel extends EntityModel<AbstractWindChargeEntity> {
    private final ModelPart root;
    private final ModelPart core;
    private final ModelPart wind;

    public WindChargeModel(ModelPart root) {
        this.root = root;
        this.core = root.m_171324_("core");
        this.wind = root.m_171324_("wind");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Both parts pivot at the origin with boxes centred on it, so a y rotation spins each in
        // place and the core stays wholly inside the shell.
        partdefinition.m_171599_("core",
            CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        partdefinition.m_171599_("wind",
            CubeListBuilder.m_171558_().m_171514_(0, 8).m_171488_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        // The core unwraps to 16 x 8 texels in rows 0 to 8 and the shell to 32 x 16 in rows 8 to
        // 24, both inside 64 x 32.
        return LayerDefinition.m_171565_(meshdefinition, 64, 32);
    }

    /**
     * The shell spins one way and the core the other, both about the vertical axis.
     */
    public void setupAnim(float ageInTicks) {
        // 0.27925268 rad is 16 degrees a tick: at ageInTicks 10 the shell is at about 2.79 rad and
        // the core at -2.79 rad.
        this.wind.f_104204_ = ageInTicks * 0.27925268F;
        this.core.f_104204_ = -ageInTicks * 0.27925268F;
    }

    @Override
    public void m_6973_(AbstractWindChargeEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.setupAnim(ageInTicks);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Core and shell are both children of root, so this one call draws them both.
        this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
