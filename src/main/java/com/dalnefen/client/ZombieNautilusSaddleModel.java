/*
 * Saddle model for the zombie nautilus. It keeps ZombieNautilusModel's behaviour and builds its
 * layer from the shared body mesh, adding one slightly inflated shell cube on a 128 by 128
 * texture.
 */
package com.dalnefen.client;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class ZombieNautilusSaddleModel extends ZombieNautilusModel {
    public ZombieNautilusSaddleModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createSaddleLayer() {
        MeshDefinition meshdefinition = createBodyMesh();
        PartDefinition root = meshdefinition.m_171576_().m_171597_("root");
        // A CubeDeformation of 0.2 grows the 14 by 10 by 16 box by that much on each side, so it
        // sits just outside the body it covers.
        root.m_171599_("shell", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-7.0F, -10.0F, -7.0F, 14.0F, 10.0F, 16.0F, new CubeDeformation(0.2F)), PartPose.m_171419_(0.0F, -13.0F, 5.0F));
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }
}
