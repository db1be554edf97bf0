package com.dalnefen.mixin;

import com.dalnefen.MCBGameRules;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.animal.Chicken;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Chicken jockey rider speed: with the CHICKEN_JOCKEY_RIDER_SPEED gamerule on and a
 * Mob riding a chicken, the speed MoveControl passes to setSpeed is rescaled from
 * the chicken's movement speed attribute to the rider's.
 */
@Mixin(MoveControl.class)
public abstract class ChickenJockeySpeedMixin {

	@Shadow
	@Final
	protected Mob f_24974_;

	@ModifyArg(method = "tick", require = 0,
			at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Mob;setSpeed(F)V"))
	private float mcb$useRiderSpeed(float speed) {
		// Only a chicken ridden by a Mob is rescaled. Players or no rider leave the speed
		// unchanged.
		if (!(this.f_24974_ instanceof Chicken) || !(this.f_24974_.m_6688_() instanceof Mob rider)) {
			return speed;
		}
		if (!this.f_24974_.m_9236_().m_46469_().m_46207_(MCBGameRules.CHICKEN_JOCKEY_RIDER_SPEED)) {
			return speed;
		}
		// A rider without the movement speed attribute gives nothing to scale by.
		if (rider.m_21051_(Attributes.f_22279_) == null) {
			return speed;
		}
		double own = this.f_24974_.m_21133_(Attributes.f_22279_);
		// Rescales by the rider-to-chicken ratio. For example, speed 1.0, rider 0.23 and chicken
		// 0.25 gives 0.92. A zero chicken speed would divide by zero, so the speed then passes
		// through.
		return own > 0.0 ? (float) (speed * rider.m_21133_(Attributes.f_22279_) / own) : speed;
	}
}
