package com.dalnefen.client;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

/**
 * Built on NautilusModel's mesh, like NautilusSaddleModel, so the parent can copy its state onto it.
 * Only an "armor" cube is added.
 */
public class NautilusArmorModel extends NautilusModel {
    public NautilusArmorModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = NautilusModel.createBodyMesh();
        PartDefinition root = meshdefinition.m_171576_().m_171597_("root");
        // The body box inflated by 0.4, so it sits outside the saddle shell (0.2) when both are worn.
        root.m_171599_("armor",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-7.0F, -10.0F, -7.0F, 14.0F, 10.0F, 16.0F, new CubeDeformation(0.4F)),
            PartPose.m_171419_(0.0F, -13.0F, 5.0F));
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }
}
