/*
 * Builds the saddle model layer by taking the shared nautilus body mesh, adding a shell part
 * beneath its root, and wrapping the result in a 128 by 128 texture layer definition. The model
 * class adds no behaviour beyond NautilusModel.
 */
package com.dalnefen.client;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public class NautilusSaddleModel extends NautilusModel {
    public NautilusSaddleModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createSaddleLayer() {
        MeshDefinition meshdefinition = NautilusModel.createBodyMesh();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // Looks up the root part that createBodyMesh already built, so the shell is attached
        // beneath it instead of replacing it.
        PartDefinition root = partdefinition.m_171597_("root");

        root.m_171599_("shell",
            CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171488_(-7.0F, -10.0F, -7.0F, 14.0F, 10.0F, 16.0F, new CubeDeformation(0.2F)),
            PartPose.m_171419_(0.0F, -13.0F, 5.0F));

        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }
}
