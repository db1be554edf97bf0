/*
 * Chooses a walk target for the breeze relative to its attack target. Inside the inner circle it
 * first tries a random position away from the target; otherwise, or when that fails, a coin flip
 * picks a point behind the target or a point on the line toward it. The result becomes the
 * walk-target memory. Because that memory and BREEZE_SHOOT must be absent, sliding never replaces
 * an existing walk target and never starts while a shot is requested.
 */
package com.dalnefen.entity.breeze;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class Slide extends Behavior<BreezeEntity> {
   public Slide() {
      super(
         Map.of(
            MemoryModuleType.f_26372_,
            MemoryStatus.VALUE_PRESENT,
            MemoryModuleType.f_26370_,
            MemoryStatus.VALUE_ABSENT,
             BreezeAi.BREEZE_JUMP_COOLDOWN.get(),
            MemoryStatus.VALUE_ABSENT,
             BreezeAi.BREEZE_SHOOT.get(),
            MemoryStatus.VALUE_ABSENT
         )
      );
   }

   @Override
   protected boolean m_6114_(ServerLevel level, BreezeEntity breeze) {
      // Only STANDING pose, with m_20096_ true and m_20069_ false, lets the slide start.
      return breeze.m_20096_() && !breeze.m_20069_() && breeze.getBreezePose() == BreezeEntity.BreezePose.STANDING;
   }

   @Override
   protected void m_6735_(ServerLevel level, BreezeEntity breeze, long gameTime) {
      LivingEntity target = breeze.m_6274_().m_21952_(MemoryModuleType.f_26372_).orElse(null);
      if (target != null) {
         boolean inner = breeze.withinInnerCircleRange(target.m_20182_());
         Vec3 destination = null;
         if (inner) {
            // The candidate from DefaultRandomPos is relative to the target's position and may be
            // null. It is kept only with line of sight and an m_20275_ value from the target that
            // exceeds the target's m_20280_ to the breeze.
            Vec3 away = DefaultRandomPos.m_148407_(breeze, 5, 5, target.m_20182_());
            if (away != null
               && BreezeUtil.hasLineOfSight(breeze, away)
               && target.m_20275_(away.f_82479_, away.f_82480_, away.f_82481_) > target.m_20280_(breeze)) {
               destination = away;
            }
         }

         // Reached when the breeze is outside the inner circle or no candidate passed, and
         // m_188499_ picks one of the two fallbacks.
         if (destination == null) {
            destination = breeze.m_217043_().m_188499_()
               ? BreezeUtil.randomPointBehindTarget(target, breeze.m_217043_())
               : randomPointInMiddleCircle(breeze, target);
         }

         // The destination is turned into a block position with speed 0.6 and closeness 1.
         breeze.m_6274_().m_21879_(MemoryModuleType.f_26370_, new WalkTarget(BlockPos.m_274446_(destination), 0.6F, 1));
      }
   }

   private static Vec3 randomPointInMiddleCircle(BreezeEntity breeze, LivingEntity target) {
      Vec3 toTarget = target.m_20182_().m_82546_(breeze.m_20182_());
      // Subtracts from the current distance a value that Mth.m_14139_ derives from a random
      // double, 8.0 and 4.0. The offset built along toTarget is then added to the breeze's own
      // position.
      double distance = toTarget.m_82553_() - Mth.m_14139_(breeze.m_217043_().m_188500_(), 8.0, 4.0);
      Vec3 offset = toTarget.m_82541_().m_82542_(distance, distance, distance);
      return breeze.m_20182_().m_82549_(offset);
   }
}
