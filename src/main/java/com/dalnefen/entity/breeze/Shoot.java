/*
 * Fires a wind charge at the breeze's stored target in three timed phases. m_6735_ enters SHOOTING
 * pose, stores BREEZE_SHOOT_CHARGING and plays the inhale sound. m_6725_ turns the breeze toward
 * the target each tick and spawns the charge once the charging and recovering memories are both
 * empty. m_6732_ restores STANDING pose, stores a cooldown and erases BREEZE_SHOOT. ShootWhenStuck
 * stores BREEZE_SHOOT, which this behavior needs before it can start.
 */
package com.dalnefen.entity.breeze;

import java.util.Optional;

import com.google.common.collect.ImmutableMap;
import com.dalnefen.ModSounds;
import com.dalnefen.entity.projectile.BreezeWindChargeEntity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.behavior.Behavior;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.MemoryStatus;

public class Shoot extends Behavior<BreezeEntity> {
   /**
    * Math.round of these float literals yields 15, 4 and 10 ticks: the charging wait before
    * firing, the recovery after it, and the cooldown before the next shot.
    */
   private static final int SHOOT_INITIAL_DELAY_TICKS = Math.round(15.0F);
   private static final int SHOOT_RECOVER_DELAY_TICKS = Math.round(4.0F);
   private static final int SHOOT_COOLDOWN_TICKS = Math.round(10.0F);

   public Shoot() {
      // Entry needs the target and BREEZE_SHOOT memories present, with cooldown, charging,
      // recovering, walk target and jump target absent. The second argument is 15 + 1 + 4 = 20,
      // covering the charging delay, the firing tick and the recovery delay.
      super(
         ImmutableMap.of(
            MemoryModuleType.f_26372_,
            MemoryStatus.VALUE_PRESENT,
             BreezeAi.BREEZE_SHOOT_COOLDOWN.get(),
            MemoryStatus.VALUE_ABSENT,
            BreezeAi.BREEZE_SHOOT_CHARGING.get(),
            MemoryStatus.VALUE_ABSENT,
            BreezeAi.BREEZE_SHOOT_RECOVERING.get(),
            MemoryStatus.VALUE_ABSENT,
            BreezeAi.BREEZE_SHOOT.get(),
            MemoryStatus.VALUE_PRESENT,
            MemoryModuleType.f_26370_,
            MemoryStatus.VALUE_ABSENT,
            BreezeAi.BREEZE_JUMP_TARGET.get(),
            MemoryStatus.VALUE_ABSENT
         ),
         SHOOT_INITIAL_DELAY_TICKS + 1 + SHOOT_RECOVER_DELAY_TICKS
      );
   }

   @Override
   protected boolean m_6114_(ServerLevel level, BreezeEntity breeze) {
      // Any pose other than STANDING refuses without touching memory.
      if (breeze.getBreezePose() != BreezeEntity.BreezePose.STANDING) {
         return false;
      } else {
         Optional<Boolean> withinRange = breeze.m_6274_()
            .m_21952_(MemoryModuleType.f_26372_)
            .map(target -> isTargetWithinRange(breeze, target));
         // A target out of range also erases BREEZE_SHOOT, so another shot needs that memory
         // stored again. When no target is stored, the result is false.
         return withinRange.map(within -> {
            if (!within) {
               breeze.m_6274_().m_21936_(BreezeAi.BREEZE_SHOOT.get());
            }

            return within;
         }).orElse(false);
      }
   }

   @Override
   protected boolean m_6737_(ServerLevel level, BreezeEntity breeze, long gameTime) {
      // Runs on only while the target memory and BREEZE_SHOOT both pass m_21874_, and m_6732_
      // erasing BREEZE_SHOOT makes this false.
      return breeze.m_6274_().m_21874_(MemoryModuleType.f_26372_)
         && breeze.m_6274_().m_21874_(BreezeAi.BREEZE_SHOOT.get());
   }

   @Override
   protected void m_6735_(ServerLevel level, BreezeEntity breeze, long gameTime) {
      // Pose becomes SHOOTING only when a target is stored, but the charging memory is stored and
      // the inhale sound plays either way.
      breeze.m_6274_()
         .m_21952_(MemoryModuleType.f_26372_)
         .ifPresent(target -> breeze.setBreezePose(BreezeEntity.BreezePose.SHOOTING));
      breeze.m_6274_().m_21882_(BreezeAi.BREEZE_SHOOT_CHARGING.get(), Unit.INSTANCE, SHOOT_INITIAL_DELAY_TICKS);
      breeze.m_5496_(ModSounds.BREEZE_INHALE.get(), 1.0F, 1.0F);
   }

   @Override
   protected void m_6732_(ServerLevel level, BreezeEntity breeze, long gameTime) {
      // Pose is reset only from SHOOTING, so any other pose is left untouched.
      if (breeze.getBreezePose() == BreezeEntity.BreezePose.SHOOTING) {
         breeze.setBreezePose(BreezeEntity.BreezePose.STANDING);
      }

      // Both the stored cooldown and the erased BREEZE_SHOOT fail the constructor's entry
      // requirements. The next shot therefore waits until the cooldown memory is absent and
      // BREEZE_SHOOT is stored again.
      breeze.m_6274_().m_21882_(BreezeAi.BREEZE_SHOOT_COOLDOWN.get(), Unit.INSTANCE, SHOOT_COOLDOWN_TICKS);
      breeze.m_6274_().m_21936_(BreezeAi.BREEZE_SHOOT.get());
   }

   @Override
   protected void m_6725_(ServerLevel level, BreezeEntity breeze, long gameTime) {
      Brain<BreezeEntity> brain = breeze.m_6274_();
      LivingEntity target = brain.m_21952_(MemoryModuleType.f_26372_).orElse(null);
      if (target != null) {
         breeze.m_7618_(EntityAnchorArgument.Anchor.EYES, target.m_20182_());
         Optional<Unit> charging = brain.m_21952_(BreezeAi.BREEZE_SHOOT_CHARGING.get());
         Optional<Unit> recovering = brain.m_21952_(BreezeAi.BREEZE_SHOOT_RECOVERING.get());
         // Firing needs both delays to be empty. Storing RECOVERING right away keeps the following
         // ticks from firing again while that memory is present.
         if (charging.isEmpty() && recovering.isEmpty()) {
            brain.m_21882_(BreezeAi.BREEZE_SHOOT_RECOVERING.get(), Unit.INSTANCE, SHOOT_RECOVER_DELAY_TICKS);
            double dx = target.m_20185_() - breeze.m_20185_();
            // Aim height uses fraction 0.8 or 0.3 of the target, depending on m_20159_, and is
            // measured against the breeze's firing height.
            double dy = target.m_20227_(target.m_20159_() ? 0.8 : 0.3) - breeze.getFiringYPosition();
            double dz = target.m_20189_() - breeze.m_20189_();
            BreezeWindChargeEntity charge = new BreezeWindChargeEntity(breeze, level);
            // The last argument is 5 minus 4 times the m_19028_ value, so 1 gives 1 and 0 gives 5.
            charge.m_6686_(dx, dy, dz, 0.7F, (float)(5 - level.m_46791_().m_19028_() * 4));
            level.m_7967_(charge);
            breeze.m_5496_(ModSounds.BREEZE_SHOOT.get(), 1.5F, 1.0F);
         }
      }
   }

   // Squared distance; 256 means within 16 blocks.
   private static boolean isTargetWithinRange(BreezeEntity breeze, LivingEntity target) {
      double distanceSqr = breeze.m_20182_().m_82557_(target.m_20182_());
      // The comparison is strict, so exactly 256 counts as out of range.
      return distanceSqr < 256.0;
   }
}
