// Stand-in for Minecraft's PiglinAi, written from this mod's calls; not the real class.
package net.minecraft.world.entity.monster.piglin;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.MeleeAttack;
import net.minecraft.world.entity.ai.behavior.SetWalkTargetFromAttackTargetIfTargetOutOfReach;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.schedule.Activity;

public class PiglinAi {
    protected static Brain<?> makeBrain(Piglin piglin, Brain<Piglin> brain) {
        m_34903_(piglin, brain);
        brain.m_21926_(ImmutableSet.of(Activity.f_37978_));
        brain.m_21944_(Activity.f_37978_);
        brain.m_21934_();
        return brain;
    }

    private static void m_34903_(Piglin piglin, Brain<Piglin> brain) {
        brain.m_21895_(Activity.f_37988_, 10, ImmutableList.of(SetWalkTargetFromAttackTargetIfTargetOutOfReach.m_257469_(1.0F), MeleeAttack.m_257710_(20)), MemoryModuleType.f_26372_);
    }

    /**
     * Minecraft's piglin switches among more activities, such as admiring items and retreating,
     * but only two are listed here.
     */
    protected static void updateActivity(Piglin piglin) { piglin.m_6274_().m_21889_(ImmutableList.of(Activity.f_37988_, Activity.f_37978_)); }
}
