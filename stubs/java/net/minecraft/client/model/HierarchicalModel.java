// Stand-in for Minecraft's HierarchicalModel, written from this mod's calls; not the real class.
package net.minecraft.client.model;

import java.util.Optional;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    public abstract ModelPart m_142109_();

    public Optional<ModelPart> m_233393_(String name) {
        return m_142109_().m_171331_().filter(part -> part.m_233562_(name)).findFirst().map(part -> part.m_171324_(name));
    }
}
