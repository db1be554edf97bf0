// Stand-in for Minecraft's PanicGoal, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class PanicGoal extends Goal {
    protected PathfinderMob f_25684_;
    protected final double speedModifier;
    private Vec3 pos;

    /**
     * Sets no flags, unlike Minecraft's, which claims MOVE, so it never locks out other goals.
     */
    public PanicGoal(PathfinderMob mob, double speedModifier) {
        this.f_25684_ = mob;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (!m_202729_()) return false;
        pos = DefaultRandomPos.m_148403_(f_25684_, 5, 4);
        return pos != null;
    }

    protected boolean m_202729_() { return f_25684_.m_21188_() != null || f_25684_.m_6060_(); }

    @Override
    public void m_8056_() { f_25684_.m_21573_().m_26519_(pos.f_82479_, pos.f_82480_, pos.f_82481_, speedModifier); }

    @Override
    public boolean m_8045_() { return !f_25684_.m_21573_().m_26571_(); }
}
