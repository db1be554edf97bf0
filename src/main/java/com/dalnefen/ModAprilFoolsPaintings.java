/*
 * Registers seven painting variants under the minecraft namespace through one deferred register,
 * each built by the pixels helper from a pixel size, and returns them together from values(). The
 * suppliers run only when the registry fills, so values() works only after that point.
 */
package com.dalnefen;

import java.util.Set;

import net.minecraft.world.entity.decoration.PaintingVariant;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModAprilFoolsPaintings {
	/**
	 * Passing "minecraft" as the namespace gives keys such as minecraft:abstractato, and entries
	 * exist only once this register is attached to an event bus.
	 */
	public static final DeferredRegister<PaintingVariant> PAINTING_VARIANTS = DeferredRegister.create(ForgeRegistries.Keys.PAINTING_VARIANTS, "minecraft");

	/**
	 * Both arguments are pixel sizes. At 16 pixels per block, 32 by 48 covers 2 by 3 blocks.
	 */
	private static PaintingVariant pixels(int widthPixels, int heightPixels) {
		return new PaintingVariant(widthPixels, heightPixels);
	}

	public static final RegistryObject<PaintingVariant> ABSTRACTATO = PAINTING_VARIANTS.register("abstractato", () -> pixels(32, 32));
	public static final RegistryObject<PaintingVariant> MR_POTATO = PAINTING_VARIANTS.register("mr_potato", () -> pixels(32, 48));
	public static final RegistryObject<PaintingVariant> POTATOE = PAINTING_VARIANTS.register("potatoe", () -> pixels(64, 32));
	public static final RegistryObject<PaintingVariant> UBIQUITATO = PAINTING_VARIANTS.register("ubiquitato", () -> pixels(48, 48));
	public static final RegistryObject<PaintingVariant> BURNING_POTATO = PAINTING_VARIANTS.register("burning_potato", () -> pixels(64, 64));
	/**
	 * At 16 pixels per block, 128 by 64 works out to 8 by 4 blocks, and the next line's 128 by 128
	 * to 8 by 8.
	 */
	public static final RegistryObject<PaintingVariant> CECI = PAINTING_VARIANTS.register("ceci", () -> pixels(128, 64));
	public static final RegistryObject<PaintingVariant> POISONOUS_POTATO = PAINTING_VARIANTS.register("poisonous_potato", () -> pixels(128, 128));

	/**
	 * Each get() throws if its entry is not registered yet, and Set.of rejects any null or
	 * duplicate and returns an unmodifiable set with no fixed order.
	 */
	public static Set<PaintingVariant> values() {
		return Set.of(ABSTRACTATO.get(), MR_POTATO.get(), POTATOE.get(), UBIQUITATO.get(), BURNING_POTATO.get(), CECI.get(), POISONOUS_POTATO.get());
	}
}
