// Stand-in for Minecraft's EnderDragonPart, written from this mod's calls; not the real class.
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.Entity;

public class EnderDragonPart extends Entity {
    public final Entity f_31010_;

    public EnderDragonPart(Entity parent) {
        super(parent.m_6095_(), parent.m_9236_());
        this.f_31010_ = parent;
    }
}
