/*
 * Serves as the mod's entry point: the constructor runs once, when the mod is loaded. It first
 * applies two static item and entity fixes, then hands each deferred register to the mod event bus
 * and adds the setup listeners. After that it registers the COMMON config, snapshots the wandering
 * trades and registers three recipe condition serializers. The Vanilla Backport listener runs at
 * LOWEST priority so that it comes after the other registrations on that bus.
 */
package com.dalnefen;

import com.dalnefen.entity.breeze.BreezeAi;
import com.dalnefen.ice.IceContent;
import com.dalnefen.ice.icecaves.IceCavesEnabledCondition;
import com.dalnefen.item.CopperTier;
import com.dalnefen.network.ModNetworking;
import com.dalnefen.trade.ModernWanderingTrades;
import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.common.TierSortingRegistry;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(MCB.MODID)
public class MCB {

    public static final String MODID = "dalnefen";

    public static final String NAMESPACE = "minecraft";

    public static final Logger LOGGER = LogUtils.getLogger();

    public MCB(FMLJavaModLoadingContext context) {
        // Both fixes run before anything is registered on the mod bus.
        ZombieHorseCategoryFix.apply();

        DecoratedPotItemStackSizeFix.apply();

        IEventBus modBus = context.getModEventBus();

        ModEntities.ENTITIES.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        // The copper tier sorts above STONE and below IRON, under the id dalnefen:copper.
        TierSortingRegistry.registerTier(CopperTier.INSTANCE, new ResourceLocation(MODID, "copper"),
                List.of(Tiers.STONE), List.of(Tiers.IRON));
        ModItems.ITEMS.register(modBus);
        ModEnchantments.ENCHANTMENTS.register(modBus);
        ModSounds.SOUNDS.register(modBus);
        // After every other registration, so that ids handed over to Vanilla Backport that it left
        // out are registered by MCB.
        modBus.addListener(EventPriority.LOWEST, VanillaBackportCompat::registerMissing);
        ModMenuTypes.MENU_TYPES.register(modBus);
        ModEffects.MOB_EFFECTS.register(modBus);
        ModPotions.POTIONS.register(modBus);
        // A plain listener on the mod bus, added at default priority.
        modBus.addListener(ModPotionBrewing::commonSetup);
        ModParticles.PARTICLE_TYPES.register(modBus);
        ModNetworking.register();
        IceContent.init(modBus);
        ModCriteriaTriggers.bootstrap();
        MCBGameRules.bootstrap();
        BreezeAi.MEMORY_MODULE_TYPES.register(modBus);
        BreezeAi.SENSOR_TYPE_REGISTRY.register(modBus);
        ModPaintings.PAINTING_VARIANTS.register(modBus);
        ModAprilFoolsPaintings.PAINTING_VARIANTS.register(modBus);

        // This spec supplies the values, such as the ENABLE_ switches, that FeatureGateEvents
        // reads on each spawn.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, MCBConfig.COMMON_SPEC);

        ModernWanderingTrades.snapshotVanilla();

        // Once registered, these serializers let recipe JSON refer to the three conditions.
        CraftingHelper.register(ModernRecipesEnabledCondition.SERIALIZER);
        CraftingHelper.register(RecipeOptionCondition.SERIALIZER);
        CraftingHelper.register(IceCavesEnabledCondition.SERIALIZER);

        LOGGER.info("MCB loaded");
    }

}
