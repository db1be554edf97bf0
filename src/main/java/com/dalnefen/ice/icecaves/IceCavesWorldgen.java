/*
 * Declares the deferred registers for the ice-cave feature types, the trapezoid int provider type
 * and the two surface-rule condition codecs. register attaches all four registers to the given
 * bus, and that attachment is what creates their entries.
 */
package com.dalnefen.ice.icecaves;

import com.dalnefen.ice.icecaves.feature.IceCaveOreFeature;
import com.dalnefen.ice.icecaves.feature.LargeSpeleothemFeature;
import com.dalnefen.ice.icecaves.feature.SequenceFeature;
import com.dalnefen.ice.icecaves.feature.SpeleothemClusterFeature;
import com.dalnefen.ice.icecaves.feature.TrapezoidIntProvider;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.util.valueproviders.IntProviderType;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class IceCavesWorldgen {

    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "minecraft");

    public static final DeferredRegister<Feature<?>> INTERNAL_FEATURES =
            DeferredRegister.create(ForgeRegistries.FEATURES, "dalnefen");

    public static final DeferredRegister<IntProviderType<?>> INT_PROVIDERS =
            DeferredRegister.create(Registries.f_256949_, "dalnefen");

    public static final DeferredRegister<Codec<? extends SurfaceRules.ConditionSource>> MATERIAL_CONDITIONS =
            DeferredRegister.create(Registries.f_256793_, "dalnefen");

    /**
     * The registered names give dalnefen:noise_threshold_3d and dalnefen:ice_caves_biome, the type
     * ids under which these conditions are written in and read from surface-rule JSON.
     */
    public static final RegistryObject<Codec<NoiseThreshold3dCondition>> NOISE_THRESHOLD_3D =
            MATERIAL_CONDITIONS.register("noise_threshold_3d", () -> NoiseThreshold3dCondition.CODEC);

    public static final RegistryObject<Codec<IceCavesBiomeCondition>> ICE_CAVES_BIOME =
            MATERIAL_CONDITIONS.register("ice_caves_biome", () -> IceCavesBiomeCondition.CODEC);

    /**
     * The four feature types take the dalnefen namespace from INTERNAL_FEATURES, and each is built
     * with its own Config codec.
     */
    public static final RegistryObject<Feature<IceCaveOreFeature.Config>> ICE_CAVE_ORE =
            INTERNAL_FEATURES.register("ice_cave_ore", () -> new IceCaveOreFeature(IceCaveOreFeature.Config.CODEC));

    public static final RegistryObject<Feature<SequenceFeature.Config>> SEQUENCE =
            INTERNAL_FEATURES.register("sequence", () -> new SequenceFeature(SequenceFeature.Config.CODEC));

    public static final RegistryObject<Feature<SpeleothemClusterFeature.Config>> SPELEOTHEM_CLUSTER =
            INTERNAL_FEATURES.register("speleothem_cluster",
                    () -> new SpeleothemClusterFeature(SpeleothemClusterFeature.Config.CODEC));

    public static final RegistryObject<Feature<LargeSpeleothemFeature.Config>> LARGE_SPELEOTHEM =
            INTERNAL_FEATURES.register("large_speleothem",
                    () -> new LargeSpeleothemFeature(LargeSpeleothemFeature.Config.CODEC));

    /**
     * Two lambdas: the outer one is the supplier the register calls, and the inner one is the
     * IntProviderType itself, whose single method returns the codec.
     */
    public static final RegistryObject<IntProviderType<TrapezoidIntProvider>> TRAPEZOID =
            INT_PROVIDERS.register("trapezoid", () -> () -> TrapezoidIntProvider.CODEC);

    /**
     * A deferred register creates its entries only once it is attached to a bus, so any register
     * missing here would leave its RegistryObjects unfilled.
     */
    public static void register(IEventBus bus) {
        FEATURES.register(bus);
        INTERNAL_FEATURES.register(bus);
        INT_PROVIDERS.register(bus);
        MATERIAL_CONDITIONS.register(bus);
    }

    private IceCavesWorldgen() {
    }
}
