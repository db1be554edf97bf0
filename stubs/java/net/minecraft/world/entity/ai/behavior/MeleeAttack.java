// Stand-in for Minecraft's MeleeAttack, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.behavior;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class MeleeAttack {
    public static OneShot<Mob> m_257710_(int cooldownBetweenAttacks) {
        return new OneShot<>() {
            // Cooldown is kept in this field; Minecraft uses an expiring cooldown memory and
            // requires the target visible.
            private long nextAttack;

            @Override
            public boolean m_257808_(ServerLevel level, Mob mob, long gameTime) {
                LivingEntity target = mob.m_6274_().m_21952_(MemoryModuleType.f_26372_).orElse(null);
                if (target == null || gameTime < nextAttack || !mob.m_217066_(target)) return false;
                mob.m_6674_(InteractionHand.MAIN_HAND);
                mob.m_7327_(target);
                nextAttack = gameTime + cooldownBetweenAttacks;
                return true;
            }
        };
    }
}
