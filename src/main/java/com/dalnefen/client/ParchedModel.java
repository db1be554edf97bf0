/*
 * Skeleton model for the parched entity: it runs the skeleton's own posing with SkeletonBowPose
 * hooked in after each step, and its layer is the plain skeleton layer.
 */
package com.dalnefen.client;

import com.dalnefen.entity.ParchedEntity;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;

/**
 * The parched is a skeleton in shape; only its texture differs.
 */
public class ParchedModel extends SkeletonModel<ParchedEntity> {
    public ParchedModel(ModelPart root) {
        super(root);
    }

    @Override
    public void m_6839_(ParchedEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
        // The super call comes first, so SkeletonBowPose acts on state the skeleton code has
        // already set.
        SkeletonBowPose.prepare(this, entity);
    }

    @Override
    public void m_6973_(ParchedEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        SkeletonBowPose.applyAfterSkeleton(this, entity);
    }

    public static LayerDefinition createBodyLayer() {
        return SkeletonModel.m_170942_();
    }
}
