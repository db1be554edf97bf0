/*
 * Adjusts the camel model around two draw paths. The overridden m_7695_ clears f_104207_ on the
 * saddle, bridle and reins roots for the length of the superclass call. renderSaddleToBuffer
 * instead sets f_233556_ on every part not streamed from those roots. Both paths save the flags,
 * call the superclass m_7695_ and restore the flags in a finally block, so the model's state comes
 * back even if drawing throws.
 */
package com.dalnefen.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.camel.Camel;

public final class CamelHuskModel extends CamelModel<Camel> {
    /**
     * This runs after super(root) has finished, so m_233393_ can look up parts here, and a missing
     * name makes construction fail with IllegalArgumentException.
     */
    private final List<ModelPart> equipmentRoots = List.of(
            equipmentPart("saddle"),
            equipmentPart("bridle"),
            equipmentPart("reins")
    );
    private final List<ModelPart> allParts;
    private final Set<ModelPart> equipmentParts;

    public CamelHuskModel(ModelPart root) {
        super(root);
        this.allParts = root.m_171331_().toList();
        // The set is identity-based, so membership depends on the exact ModelPart instances and
        // not on equals.
        this.equipmentParts = Collections.newSetFromMap(new IdentityHashMap<>());
        this.equipmentRoots.forEach(part -> part.m_171331_().forEach(this.equipmentParts::add));
    }

    private ModelPart equipmentPart(String name) {
        return m_233393_(name)
                .orElseThrow(() -> new IllegalArgumentException("Camel equipment part missing: " + name));
    }

    @Override
    public void m_7695_(PoseStack poses, VertexConsumer vertices, int light, int overlay, float red, float green, float blue, float alpha) {
        // There is one saved flag per equipment root, which makes three entries.
        boolean[] visibility = new boolean[this.equipmentRoots.size()];
        for (int i = 0; i < visibility.length; i++) {
            ModelPart part = this.equipmentRoots.get(i);
            visibility[i] = part.f_104207_;
            part.f_104207_ = false;
        }

        try {
            super.m_7695_(poses, vertices, light, overlay, red, green, blue, alpha);
        } finally {
            for (int i = 0; i < visibility.length; i++) {
                this.equipmentRoots.get(i).f_104207_ = visibility[i];
            }
        }
    }

    public void renderSaddleToBuffer(PoseStack poses, VertexConsumer vertices, int light, int overlay) {
        boolean[] skipDraw = new boolean[this.allParts.size()];
        for (int i = 0; i < skipDraw.length; i++) {
            ModelPart part = this.allParts.get(i);
            skipDraw[i] = part.f_233556_;
            // Every part outside the equipment set gets marked and any part already marked stays
            // marked, so only equipment parts keep their earlier f_233556_ value.
            part.f_233556_ = part.f_233556_ || !this.equipmentParts.contains(part);
        }

        try {
            super.m_7695_(poses, vertices, light, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
        } finally {
            for (int i = 0; i < skipDraw.length; i++) {
                this.allParts.get(i).f_233556_ = skipDraw[i];
            }
        }
    }
}
