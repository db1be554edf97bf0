/*
 * Registers six particle types under the minecraft namespace, all plain SimpleParticleType
 * instances that carry no data beyond their type.
 */
package com.dalnefen;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticles {
    /**
     * The RegistryObjects below resolve only after this register has taken part in the particle
     * type registry event, so calling get on them any earlier fails.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "minecraft");

    /**
     * Each supplier creates a new instance, but the deferred register calls it once, so every name
     * maps to a single shared type; all six pass the same false flag.
     */
    public static final RegistryObject<SimpleParticleType> NO_TRAIL =
            PARTICLE_TYPES.register("no_trail", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> GUST =
            PARTICLE_TYPES.register("gust", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> SMALL_GUST =
            PARTICLE_TYPES.register("small_gust", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> GUST_EMITTER_LARGE =
            PARTICLE_TYPES.register("gust_emitter_large", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> GUST_EMITTER_SMALL =
            PARTICLE_TYPES.register("gust_emitter_small", () -> new SimpleParticleType(false));

    public static final RegistryObject<SimpleParticleType> DUST_PLUME =
            PARTICLE_TYPES.register("dust_plume", () -> new SimpleParticleType(false));
}
