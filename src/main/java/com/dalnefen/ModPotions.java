/*
 * Registers four potions under the minecraft namespace, each wrapping one effect from ModEffects
 * for 3600 ticks, which is three minutes at 20 ticks per second.
 */
package com.dalnefen;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPotions {
    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(ForgeRegistries.POTIONS, "minecraft");

    /**
     * ModEffects.WIND_CHARGED.get() runs inside the supplier during registration, so the effect
     * must already be registered by then or get throws.
     */
    public static final RegistryObject<Potion> WIND_CHARGED = POTIONS.register("wind_charged",
            () -> new Potion(new MobEffectInstance(ModEffects.WIND_CHARGED.get(), 3600)));

    public static final RegistryObject<Potion> WEAVING = POTIONS.register("weaving",
            () -> new Potion(new MobEffectInstance(ModEffects.WEAVING.get(), 3600)));

    public static final RegistryObject<Potion> OOZING = POTIONS.register("oozing",
            () -> new Potion(new MobEffectInstance(ModEffects.OOZING.get(), 3600)));

    public static final RegistryObject<Potion> INFESTED = POTIONS.register("infested",
            () -> new Potion(new MobEffectInstance(ModEffects.INFESTED.get(), 3600)));
}
