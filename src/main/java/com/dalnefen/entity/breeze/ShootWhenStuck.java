/*
 * Stores BREEZE_SHOOT for 60 ticks, which Shoot requires before it can fire. This needs a target
 * present, with jump inhaling, jump target, walk target and BREEZE_SHOOT all absent, and one of
 * m_20159_, m_20069_ or the f_19620_ effect holding.
 */
package com.dalnefen.entity.breeze;

import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Unit;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class ShootWhenStuck extends Behavior<BreezeEntity> {
   public ShootWhenStuck() {
      super(
         Map.of(
            MemoryModuleType.f_26372_,
            MemoryStatus.VALUE_PRESENT,
             BreezeAi.BREEZE_JUMP_INHALING.get(),
            MemoryStatus.VALUE_ABSENT,
             BreezeAi.BREEZE_JUMP_TARGET.get(),
            MemoryStatus.VALUE_ABSENT,
            MemoryModuleType.f_26370_,
            MemoryStatus.VALUE_ABSENT,
             BreezeAi.BREEZE_SHOOT.get(),
            MemoryStatus.VALUE_ABSENT
         )
      );
   }

   @Override
   protected boolean m_6114_(ServerLevel level, BreezeEntity breeze) {
      return breeze.m_20159_() || breeze.m_20069_() || breeze.m_21124_(MobEffects.f_19620_) != null;
   }

   @Override
   protected boolean m_6737_(ServerLevel level, BreezeEntity breeze, long gameTime) {
      // Always false, so all work happens in m_6735_.
      return false;
   }

   @Override
   protected void m_6735_(ServerLevel level, BreezeEntity breeze, long gameTime) {
      breeze.m_6274_().m_21882_(BreezeAi.BREEZE_SHOOT.get(), Unit.INSTANCE, 60L);
   }
}
