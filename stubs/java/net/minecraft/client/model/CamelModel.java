// Stand-in for Minecraft's CamelModel, written from this mod's calls; not the real class.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.camel.Camel;

public class CamelModel<T extends Camel> extends HierarchicalModel<T> {
    private final ModelPart root;

    public CamelModel(ModelPart root) { this.root = root; }

    @Override
    public ModelPart m_142109_() { return root; }
}
