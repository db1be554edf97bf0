package com.dalnefen.entity.breeze;

import java.util.Map;

import com.dalnefen.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;
import net.minecraft.world.phys.Vec3;

/**
 * The breeze's long jump: picks a landing block behind its target, inhales for
 * JUMP_INHALING_TICKS, leaps to it, and on landing requests a shot and rests for
 * JUMP_COOLDOWN_TICKS.
 */
public class LongJump extends Behavior<BreezeEntity> {
   private static final int JUMP_INHALING_TICKS = Math.round(10.0F);
   private static final int JUMP_COOLDOWN_TICKS = Math.round(40.0F);
   // Upward speed of the leap; gravity takes 0.08 a tick, so it is aloft 2 * 1.0 / 0.08 = 25 ticks.
   private static final double JUMP_SPEED = 1.0;
   private static final double TICKS_ALOFT = 2.0 * JUMP_SPEED / 0.08;

   private boolean jumped;

   public LongJump() {
      // Run limit: the inhale, then twice the time aloft for a landing lower down.
      super(
         Map.of(
            MemoryModuleType.f_26372_,
            MemoryStatus.VALUE_PRESENT,
             BreezeAi.BREEZE_JUMP_COOLDOWN.get(),
            MemoryStatus.VALUE_ABSENT
         ),
         JUMP_INHALING_TICKS + 2 * (int)TICKS_ALOFT
      );
   }

   @Override
   protected boolean m_6114_(ServerLevel level, BreezeEntity breeze) {
      if (!breeze.m_20096_() || breeze.m_20069_() || breeze.getBreezePose() != BreezeEntity.BreezePose.STANDING) {
         return false;
      }
      // The landing block must be open, stand on something and be in sight; otherwise no jump.
      BlockPos landing = breeze.m_6274_()
         .m_21952_(MemoryModuleType.f_26372_)
         .map(target -> BlockPos.m_274446_(BreezeUtil.randomPointBehindTarget(target, breeze.m_217043_())))
         .orElse(null);
      if (landing == null
         || !level.m_8055_(landing).m_60795_()
         || level.m_8055_(landing.m_7495_()).m_60795_()
         || !BreezeUtil.hasLineOfSight(breeze, Vec3.m_82539_(landing))) {
         return false;
      }
      breeze.m_6274_().m_21879_(BreezeAi.BREEZE_JUMP_TARGET.get(), landing);
      return true;
   }

   @Override
   protected boolean m_6737_(ServerLevel level, BreezeEntity breeze, long gameTime) {
      // Runs until the breeze is back on the ground after leaving it.
      return !(jumped && breeze.m_20096_());
   }

   @Override
   protected void m_6735_(ServerLevel level, BreezeEntity breeze, long gameTime) {
      jumped = false;
      // The pose keeps Slide and Shoot from starting until the landing; a slide under way stops.
      breeze.setBreezePose(BreezeEntity.BreezePose.LONG_JUMPING);
      breeze.m_6274_().m_21936_(MemoryModuleType.f_26370_);
      breeze.m_6274_().m_21882_(BreezeAi.BREEZE_JUMP_INHALING.get(), Unit.INSTANCE, JUMP_INHALING_TICKS);
      breeze.m_5496_(ModSounds.BREEZE_INHALE.get(), 1.0F, 1.0F);
   }

   @Override
   protected void m_6725_(ServerLevel level, BreezeEntity breeze, long gameTime) {
      Brain<BreezeEntity> brain = breeze.m_6274_();
      if (!jumped && !brain.m_21874_(BreezeAi.BREEZE_JUMP_INHALING.get())) {
         // Horizontal speed covers the distance in the time aloft.
         Vec3 toLanding = Vec3.m_82539_(brain.m_21952_(BreezeAi.BREEZE_JUMP_TARGET.get()).orElseThrow()).m_82546_(breeze.m_20182_());
         breeze.m_20334_(toLanding.f_82479_ / TICKS_ALOFT, JUMP_SPEED, toLanding.f_82481_ / TICKS_ALOFT);
         breeze.m_5496_(ModSounds.BREEZE_JUMP.get(), 1.0F, 1.0F);
         jumped = true;
      }
   }

   @Override
   protected void m_6732_(ServerLevel level, BreezeEntity breeze, long gameTime) {
      breeze.setBreezePose(BreezeEntity.BreezePose.STANDING);
      breeze.m_6274_().m_21936_(BreezeAi.BREEZE_JUMP_TARGET.get());
      breeze.m_6274_().m_21936_(BreezeAi.BREEZE_JUMP_INHALING.get());
      breeze.m_6274_().m_21882_(BreezeAi.BREEZE_JUMP_COOLDOWN.get(), Unit.INSTANCE, JUMP_COOLDOWN_TICKS);
      // The same 60-tick request ShootWhenStuck makes.
      breeze.m_6274_().m_21882_(BreezeAi.BREEZE_SHOOT.get(), Unit.INSTANCE, 60L);
      breeze.m_5496_(ModSounds.BREEZE_LAND.get(), 1.0F, 1.0F);
   }
}
