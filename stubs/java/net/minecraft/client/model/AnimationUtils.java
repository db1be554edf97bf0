// Stand-in for Minecraft's AnimationUtils, written from this mod's calls; not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class AnimationUtils {
    public static void m_102102_(ModelPart leftArm, ModelPart rightArm, boolean aggressive, float attackTime, float ageInTicks) {
        leftArm.f_104203_ = -1.5707964F;
        rightArm.f_104203_ = -1.5707964F;
    }
}
