/*
 * Holds deferred registers for mob effects, potions and particle types, all under the "minecraft"
 * namespace, plus the entries for the Freezing effect, two potions and a particle type. The entry
 * suppliers run only when the registers fire during registration, and calling get() on an entry
 * before then fails.
 */
package com.dalnefen.ice.freezing;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class FreezingRegistry {

    private FreezingRegistry() {}

    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "minecraft");
    public static final DeferredRegister<Potion> POTIONS =
            DeferredRegister.create(ForgeRegistries.POTIONS, "minecraft");
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "minecraft");

    /**
     * Both potion factories call FREEZING.get(), so they depend on this entry already being
     * registered.
     */
    public static final RegistryObject<MobEffect> FREEZING =
            MOB_EFFECTS.register("freezing", FreezingMobEffect::new);
    public static final RegistryObject<Potion> FREEZING_POTION =
            POTIONS.register("freezing", FreezingPotions::freezing);
    /**
     * Same factory shape as FREEZING_POTION, but with double the duration.
     */
    public static final RegistryObject<Potion> LONG_FREEZING_POTION = POTIONS.register("long_freezing", FreezingPotions::longFreezing);
    public static final RegistryObject<SimpleParticleType> FREEZING_PARTICLE =
            PARTICLE_TYPES.register("freezing", () -> new SimpleParticleType(false));
}
