/*
 * Zombie nautilus model that looks up the same five parts NautilusModel does and builds its layers
 * from NautilusModel.createBodyMesh on a 128 x 128 texture. In setupAnim it pitches the body with
 * the head pitch, then hands the body and mouth parts to NautilusSwimAnimation. The constructor
 * needs "root", "body" and all three mouth parts, which each layer built here has.
 */
package com.dalnefen.client;

import com.dalnefen.entity.ZombieNautilusEntity;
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
 * The zombie nautilus has the nautilus's shape ("root", "body" and the three mouth parts), so its
 * mesh is NautilusModel's and it swims with the same animation. The coral variant adds coral cubes
 * on the body.
 */
public class ZombieNautilusModel extends EntityModel<ZombieNautilusEntity> {
    private final ModelPart root;
    private final ModelPart body;
    private final ModelPart upperMouth;
    private final ModelPart innerMouth;
    private final ModelPart lowerMouth;

    public ZombieNautilusModel(ModelPart root) {
        // Parts are found by name, so a baked root that lacks any of these children fails in this
        // constructor.
        this.root = root.m_171324_("root");
        this.body = this.root.m_171324_("body");
        this.upperMouth = this.body.m_171324_("upper_mouth");
        this.innerMouth = this.body.m_171324_("inner_mouth");
        this.lowerMouth = this.body.m_171324_("lower_mouth");
    }

    public static MeshDefinition createBodyMesh() {
        // NautilusModel builds a new MeshDefinition on each call, so adding coral to one mesh
        // leaves the plain layer's mesh unchanged.
        return NautilusModel.createBodyMesh();
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(createBodyMesh(), 128, 128);
    }

    /**
     * The body mesh plus two coral growths on top of the body; they ride on "body" and so follow
     * its pose.
     */
    public static LayerDefinition createCoralBodyLayer() {
        MeshDefinition meshdefinition = createBodyMesh();
        // Walks down to the existing "root" and "body" parts so the corals become children of the
        // body.
        PartDefinition body = meshdefinition.m_171576_().m_171597_("root").m_171597_("body");
        // The body box's top face is at y -10 in body space, so boxes reaching up from pivots at y
        // -10 stand on it; x 3 and -3, z 2 and 5 fall within the body's x -7 to 7 and z -7 to 9.
        body.m_171599_("coral_left",
            CubeListBuilder.m_171558_().m_171514_(0, 44).m_171488_(-2.0F, -6.0F, -2.0F, 4.0F, 6.0F, 4.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(3.0F, -10.0F, 2.0F));
        body.m_171599_("coral_right",
            CubeListBuilder.m_171558_().m_171514_(16, 44).m_171488_(-1.5F, -4.0F, -1.5F, 3.0F, 4.0F, 3.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(-3.0F, -10.0F, 5.0F));
        // Coral texels begin at row 44, where the lower mouth's 6-row unwrap from row 38 ends,
        // with the two corals side by side in columns 0 to 16 and 16 to 28.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }

    @Override
    public void m_6973_(ZombieNautilusEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Degrees to radians: a headPitch of 30 gives about 0.524 rad, set before the swim
        // animation runs.
        this.body.f_104203_ = headPitch * 0.017453292F;
        NautilusSwimAnimation.apply(this.body, this.upperMouth, this.innerMouth, this.lowerMouth, ageInTicks, limbSwing, limbSwingAmount);
    }

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.root.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
