// Stand-in for Minecraft's MoveToTargetSink, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import com.google.common.collect.ImmutableMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.phys.Vec3;

public class MoveToTargetSink extends Behavior<Mob> {
    private WalkTarget walkTarget;

    /**
     * Fixed 150-tick limit; Minecraft picks 150 to 250 ticks and starts only once a path to the
     * target is found.
     */
    public MoveToTargetSink() { super(ImmutableMap.of(MemoryModuleType.f_26370_, MemoryStatus.VALUE_PRESENT), 150); }

    @Override
    protected void m_6735_(ServerLevel level, Mob mob, long gameTime) {
        walkTarget = mob.m_6274_().m_21952_(MemoryModuleType.f_26370_).orElse(null);
        Vec3 pos = walkTarget.position();
        mob.m_21573_().m_26519_(pos.f_82479_, pos.f_82480_, pos.f_82481_, walkTarget.speedModifier());
    }

    @Override
    protected boolean m_6737_(ServerLevel level, Mob mob, long gameTime) {
        return mob.m_6274_().m_21952_(MemoryModuleType.f_26370_).orElse(null) == walkTarget && !mob.m_21573_().m_26571_();
    }

    @Override
    protected void m_6732_(ServerLevel level, Mob mob, long gameTime) {
        if (mob.m_6274_().m_21952_(MemoryModuleType.f_26370_).orElse(null) == walkTarget) mob.m_6274_().m_21936_(MemoryModuleType.f_26370_);
        mob.m_21573_().m_26573_();
    }
}
