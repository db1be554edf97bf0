/*
 * Registers five status effects under the minecraft namespace, one beneficial and four harmful,
 * each with its own RGB colour.
 */
package com.dalnefen;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
	public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "minecraft");
	/**
	 * The empty {} body declares an anonymous MobEffect subclass, which is how the protected
	 * constructor is reached from outside its package. 0xFFEE has no red byte, so it reads as
	 * 0x00FFEE.
	 */
	public static final RegistryObject<MobEffect> BREATH_OF_THE_NAUTILUS = MOB_EFFECTS.register("breath_of_the_nautilus", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xFFEE) {});
	public static final RegistryObject<MobEffect> WIND_CHARGED = MOB_EFFECTS.register("wind_charged", () -> new MobEffect(MobEffectCategory.HARMFUL, 0xBDC9FF) {});
	public static final RegistryObject<MobEffect> WEAVING = MOB_EFFECTS.register("weaving", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x78695A) {});
	public static final RegistryObject<MobEffect> OOZING = MOB_EFFECTS.register("oozing", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x99FF64) {});
	public static final RegistryObject<MobEffect> INFESTED = MOB_EFFECTS.register("infested", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x8C9B8C) {});
}
