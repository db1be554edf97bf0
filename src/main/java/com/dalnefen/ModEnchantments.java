/*
 * Registers four enchantments under the minecraft namespace, each made by its class's no-argument
 * constructor.
 */
package com.dalnefen;

import com.dalnefen.enchantment.BreachEnchantment;
import com.dalnefen.enchantment.DensityEnchantment;
import com.dalnefen.enchantment.LungeEnchantment;
import com.dalnefen.enchantment.WindBurstEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEnchantments {
	public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "minecraft");

	/**
	 * The constructor references act as suppliers, so each enchantment object is created only when
	 * the registry fills, and DENSITY.get() and the others throw before then.
	 */
	public static final RegistryObject<Enchantment> DENSITY = ENCHANTMENTS.register("density", DensityEnchantment::new);
	public static final RegistryObject<Enchantment> BREACH = ENCHANTMENTS.register("breach", BreachEnchantment::new);
	public static final RegistryObject<Enchantment> WIND_BURST = ENCHANTMENTS.register("wind_burst", WindBurstEnchantment::new);
	public static final RegistryObject<Enchantment> LUNGE = ENCHANTMENTS.register("lunge", LungeEnchantment::new);
}
