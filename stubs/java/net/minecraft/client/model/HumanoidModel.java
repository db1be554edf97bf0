// Stand-in for Minecraft's HumanoidModel, written from this mod's calls; not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart f_102808_;
    public final ModelPart f_102810_;
    public final ModelPart f_102811_;
    public final ModelPart f_102812_;
    public HumanoidModel.ArmPose f_102815_ = HumanoidModel.ArmPose.EMPTY;
    public HumanoidModel.ArmPose f_102816_ = HumanoidModel.ArmPose.EMPTY;

    public HumanoidModel(ModelPart root) {
        f_102808_ = root.m_171324_("head");
        f_102810_ = root.m_171324_("body");
        f_102811_ = root.m_171324_("right_arm");
        f_102812_ = root.m_171324_("left_arm");
    }

    public static MeshDefinition m_170681_(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.m_171576_();
        for (String part : new String[] {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"}) {
            root.m_171599_(part, CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, yOffset, 0.0F));
        }
        return mesh;
    }

    /**
     * Sets only head angles and the bow arm pitch; Minecraft's version also swings limbs with
     * walking and handles crouching, riding and attacks.
     */
    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        f_102808_.f_104204_ = netHeadYaw * ((float) Math.PI / 180.0F);
        f_102808_.f_104203_ = headPitch * ((float) Math.PI / 180.0F);
        f_102811_.f_104203_ = 0.0F;
        f_102812_.f_104203_ = 0.0F;
        m_102875_(entity);
        m_102878_(entity);
        m_7884_(entity, ageInTicks);
    }

    private void m_102875_(T entity) {
        // Sets only this arm's pitch; Minecraft's bow pose also turns both arms and raises the
        // other one.
        if (f_102816_ == HumanoidModel.ArmPose.BOW_AND_ARROW) {
            f_102811_.f_104203_ = f_102808_.f_104203_ - 1.5707964F;
        }
    }

    private void m_102878_(T entity) {
        if (f_102815_ == HumanoidModel.ArmPose.BOW_AND_ARROW) {
            f_102812_.f_104203_ = f_102808_.f_104203_ - 1.5707964F;
        }
    }

    protected void m_7884_(T entity, float ageInTicks) {}

    protected ModelPart m_102851_(HumanoidArm arm) { return arm == HumanoidArm.LEFT ? f_102812_ : f_102811_; }

    public enum ArmPose {
        EMPTY,
        BOW_AND_ARROW
    }
}
