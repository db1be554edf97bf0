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
}
