/*
 * Exposes LivingEntity's attackStrengthTicker field so other code can read and overwrite it
 * through a generated getter and setter.
 */
package com.dalnefen.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(LivingEntity.class)
public interface AttackStrengthTickerAccessor {
	@Accessor("attackStrengthTicker")
	int nrm$getAttackStrengthTicker();

	@Accessor("attackStrengthTicker")
	void nrm$setAttackStrengthTicker(int value);
}
