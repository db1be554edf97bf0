// Stand-in for Minecraft's PathNavigation, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Vec3 target;
    private Entity targetEntity;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean m_5624_(Entity entity, double speedModifier) {
        this.target = null;
        this.targetEntity = entity;
        this.speedModifier = speedModifier;
        return true;
    }

    public Path m_6570_(Entity entity, int accuracy) { return null; }

    public Path m_26570_() { return null; }

    public boolean m_26519_(double x, double y, double z, double speedModifier) {
        this.target = new Vec3(x, y, z);
        this.targetEntity = null;
        this.speedModifier = speedModifier;
        return true;
    }

    public boolean m_26571_() { return target == null && targetEntity == null; }

    public void m_26573_() {
        target = null;
        targetEntity = null;
    }

    /**
     * Steers straight at the target through the move control and clears it within squared distance
     * 1, instead of following a computed path as Minecraft does.
     */
    public void m_7638_() {
        Vec3 to = targetEntity != null ? targetEntity.m_20182_() : target;
        if (to == null) return;
        if (mob.m_20238_(to) < 1.0) {
            m_26573_();
            return;
        }
        mob.m_21566_().m_6849_(to.f_82479_, to.f_82480_, to.f_82481_, speedModifier);
    }
}
