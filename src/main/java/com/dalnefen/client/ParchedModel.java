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

    public static LayerDefinition createBodyLayer() {
        return SkeletonModel.m_170942_();
    }
}
