// Stand-in for Minecraft's AbstractZombieModel, written from this mod's calls; not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Monster;

public abstract class AbstractZombieModel<T extends Monster> extends HumanoidModel<T> {
    protected AbstractZombieModel(ModelPart root) { super(root); }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        super.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Reads the mob's own aggression, not a subclass hook as Minecraft does.
        AnimationUtils.m_102102_(f_102812_, f_102811_, entity.m_5912_(), f_102608_, ageInTicks);
    }
}
