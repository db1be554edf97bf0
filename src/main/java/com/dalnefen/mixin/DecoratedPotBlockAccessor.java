package com.dalnefen.mixin;

import net.minecraft.world.level.block.DecoratedPotBlock;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reads the static CRACKED property so a pot hit by a projectile can be set cracked. */
@Mixin(DecoratedPotBlock.class)
public interface DecoratedPotBlockAccessor {
	@Accessor("CRACKED")
	static BooleanProperty nrm$getCracked() {
		// Never runs, because Mixin replaces this body with a read of the static field.
		throw new AssertionError();
	}
}
