// Stand-in for Minecraft's EntityDimensions, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntityDimensions {
    public final float f_20377_;
    public final float f_20378_;

    public EntityDimensions(float width, float height) {
        this.f_20377_ = width;
        this.f_20378_ = height;
    }

    /**
     * Minecraft's scalable dimensions also carry a fixed flag; this stub keeps none.
     */
    public static EntityDimensions m_20395_(float width, float height) { return new EntityDimensions(width, height); }

    public AABB m_20393_(Vec3 pos) {
        double half = f_20377_ / 2.0;
        return new AABB(pos.f_82479_ - half, pos.f_82480_, pos.f_82481_ - half, pos.f_82479_ + half, pos.f_82480_ + f_20378_, pos.f_82481_ + half);
    }
}
