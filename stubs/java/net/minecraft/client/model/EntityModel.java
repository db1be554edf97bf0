// Stand-in for Minecraft's EntityModel, written from this mod's calls; not the real class.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
    public float f_102608_;

    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {}
    public void m_6839_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {}
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {}

    /**
     * Copies only the attack time; Minecraft also copies the riding and young flags.
     */
    public void m_102624_(EntityModel<T> other) { other.f_102608_ = f_102608_; }
}
