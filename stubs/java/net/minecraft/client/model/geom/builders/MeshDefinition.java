// Stand-in for Minecraft's MeshDefinition, written from this mod's calls; not the real class.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(PartPose.f_171404_);

    public PartDefinition m_171576_() { return root; }
}
