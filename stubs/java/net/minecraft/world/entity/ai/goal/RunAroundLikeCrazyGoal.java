// Stand-in for Minecraft's RunAroundLikeCrazyGoal, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.phys.Vec3;

public class RunAroundLikeCrazyGoal extends Goal {
    private AbstractHorse f_25884_;
    private final double speedModifier;
    private Vec3 pos;

    public RunAroundLikeCrazyGoal(AbstractHorse horse, double speedModifier) {
        this.f_25884_ = horse;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (f_25884_.m_30614_() || !f_25884_.m_20160_()) return false;
        pos = DefaultRandomPos.m_148403_(f_25884_, 5, 4);
        return pos != null;
    }

    @Override
    public void m_8056_() { f_25884_.m_21573_().m_26519_(pos.f_82479_, pos.f_82480_, pos.f_82481_, speedModifier); }

    @Override
    public boolean m_8045_() { return !f_25884_.m_30614_() && !f_25884_.m_21573_().m_26571_() && f_25884_.m_20160_(); }

    @Override
    public void m_8037_() {
        // Always throws riders off; Minecraft first checks for a player rider and may tame the
        // horse instead.
        if (!f_25884_.m_30614_() && f_25884_.m_217043_().m_188503_(50) == 0) {
            f_25884_.m_20153_();
            f_25884_.m_7564_();
        }
    }
}
