// Stand-in for Minecraft's DrownedModel, written from this mod's calls; not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;

public class DrownedModel {
    public static LayerDefinition m_170535_(CubeDeformation deformation) { return LayerDefinition.m_171565_(HumanoidModel.m_170681_(deformation, 0.0F), 64, 64); }
}
