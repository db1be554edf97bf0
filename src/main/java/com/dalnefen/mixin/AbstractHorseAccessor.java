package com.dalnefen.mixin;

import net.minecraft.world.entity.animal.horse.AbstractHorse;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Invoker for the vanilla {@code eating()} handler. */
@Mixin(AbstractHorse.class)
public interface AbstractHorseAccessor {
	/**
	 * Mixin generates the body; each call goes straight to the vanilla eating method.
	 */
	@Invoker("eating")
	void nrm$eating();
}
