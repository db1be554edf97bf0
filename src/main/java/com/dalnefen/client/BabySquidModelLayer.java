/*
 * Holds two model layer keys, under the vanilla squid and glow squid names with the "baby" layer,
 * and builds the mesh baked for them: a body cube pivoted at y 16 with eight thin tentacles hung
 * from that same height in a ring of radius 2.5, on a 32 x 16 texture.
 */
package com.dalnefen.client;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

/**
 * Layer locations for the baby squid and baby glow squid, and the one mesh both use.
 */
public final class BabySquidModelLayer {
    public static final ModelLayerLocation SQUID_BABY = new ModelLayerLocation(
        ResourceLocation.fromNamespaceAndPath("minecraft", "squid"), "baby");
    public static final ModelLayerLocation GLOW_SQUID_BABY = new ModelLayerLocation(
        ResourceLocation.fromNamespaceAndPath("minecraft", "glow_squid"), "baby");

    private BabySquidModelLayer() {
    }

    /**
     * A small body with eight tentacles spaced evenly around its underside.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        // The box runs from y -8 to 0 off a pivot at y 16, so the body's bottom face lies at y 16,
        // level with the tentacle pivots.
        partdefinition.m_171599_("body",
            CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-3.0F, -8.0F, -3.0F, 6.0F, 8.0F, 6.0F, new CubeDeformation(0.0F)),
            PartPose.m_171419_(0.0F, 16.0F, 0.0F));
        for (int i = 0; i < 8; i++) {
            // Steps of 45 degrees: i 0 puts a tentacle at x 2.5, z 0, and i 2 gives PI/2, putting
            // it at x 0, z 2.5.
            double angle = i * Math.PI * 2.0 / 8.0;
            partdefinition.m_171599_("tentacle" + i,
                CubeListBuilder.m_171558_().m_171514_(24, 0).m_171488_(-0.5F, 0.0F, -0.5F, 1.0F, 8.0F, 1.0F, new CubeDeformation(0.0F)),
                PartPose.m_171419_((float) Math.cos(angle) * 2.5F, 16.0F, (float) Math.sin(angle) * 2.5F));
        }
        // The body unwraps to 24 x 14 texels from 0,0 and each tentacle to 4 x 9 from 24,0, both
        // inside 32 x 16.
        return LayerDefinition.m_171565_(meshdefinition, 32, 16);
    }
}
