// Stand-in for Minecraft's SetWalkTargetFromAttackTargetIfTargetOutOfReach, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;

public class SetWalkTargetFromAttackTargetIfTargetOutOfReach {
    public static BehaviorControl<Mob> m_257469_(float speedModifier) {
        return new OneShot<>() {
            @Override
            public boolean m_257808_(ServerLevel level, Mob mob, long gameTime) {
                LivingEntity target = mob.m_6274_().m_21952_(MemoryModuleType.f_26372_).orElse(null);
                if (target == null) return false;
                if (mob.m_217066_(target)) {
                    mob.m_6274_().m_21936_(MemoryModuleType.f_26370_);
                } else {
                    // Sets no look target, unlike Minecraft, which also keeps chasing a target in
                    // reach but not seen.
                    mob.m_6274_().m_21879_(MemoryModuleType.f_26370_, new WalkTarget(target, speedModifier, 0));
                }
                return true;
            }
        };
    }
}
