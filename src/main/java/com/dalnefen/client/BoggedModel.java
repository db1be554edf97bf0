package com.dalnefen.client;

import com.dalnefen.entity.BoggedEntity;

import net.minecraft.client.model.SkeletonModel;
import net.minecraft.client.model.geom.ModelPart;

/**
 * The bogged body is a skeleton's; ClientEvents registers its layer through SkeletonModel's own
 * body layer, and BoggedClothingLayer draws the overlay.
 */
public class BoggedModel extends SkeletonModel<BoggedEntity> {
    public BoggedModel(ModelPart root) {
        super(root);
    }

    @Override
    public void m_6839_(BoggedEntity entity, float limbSwing, float limbSwingAmount, float partialTick) {
        super.m_6839_(entity, limbSwing, limbSwingAmount, partialTick);
        SkeletonBowPose.prepare(this, entity);
    }

    @Override
    public void m_6973_(BoggedEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        SkeletonBowPose.applyAfterSkeleton(this, entity);
    }
}
