/*
 * Wires this mod's client side into Forge's mod event bus. Each static handler answers one
 * registration or setup event. Setup registers the config screen, the nautilus menu screen and the
 * copper armor item properties. The layer handler binds mesh suppliers to location constants held
 * on the renderer classes, and the renderer handler binds renderer constructors to entity types.
 * The tab handler slots mod items beside vanilla anchors in creative tabs, the particle handler
 * binds providers, and the pack handler offers three resource packs bundled in the mod file. The
 * handlers share no state beyond CopperAgeBackportCompat.LOADED, which they read only to hide
 * copper items.
 */
package com.dalnefen.client;

import com.dalnefen.CopperAgeBackportCompat;
import com.dalnefen.ModEntities;
import com.dalnefen.ModItems;
import com.dalnefen.ModMenuTypes;
import com.dalnefen.ModParticles;
import com.dalnefen.client.config.MCBConfigHomeScreen;
import com.dalnefen.client.particle.DecoratedPotDustPlumeParticle;
import com.dalnefen.client.particle.GustParticle;
import com.dalnefen.client.particle.GustSeedParticle;
import com.dalnefen.ice.IceItems;

import java.nio.file.Path;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.resource.PathPackResources;

/**
 * With bus MOD and value Dist.CLIENT, Forge subscribes these static methods only on a physical
 * client, so a dedicated server never runs this class's references to client-only classes.
 */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEvents {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The config screen factory is registered directly, not as enqueued work. It ignores the
        // Minecraft instance and builds MCBConfigHomeScreen with the calling screen as its parent.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new MCBConfigHomeScreen(parent)));
        // enqueueWork defers this to the main thread, since setup handlers may run in parallel
        // across mods. NAUTILUS_MENU.get() runs inside the lambda, after registries are filled.
        event.enqueueWork(() -> MenuScreens.m_96206_(
                ModMenuTypes.NAUTILUS_MENU.get(),
                (menu, inventory, title) -> new NautilusScreen(menu, inventory, title)
        ));
        // CopperArmorProperties.register calls get() on the four copper armor registry objects, so
        // it also runs as enqueued work after setup rather than during it.
        event.enqueueWork(CopperArmorProperties::register);
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each call binds a layer location to a supplier of mesh data. Forge invokes these
        // suppliers later, not during this handler.
        event.registerLayerDefinition(ParchedRenderer.PARCHED_LAYER, ParchedModel::createBodyLayer);
        // Both baby squid layers reuse one mesh builder, so the two definitions differ only in
        // their location key.
        event.registerLayerDefinition(BabySquidModelLayer.SQUID_BABY, BabySquidModelLayer::createBodyLayer);
        event.registerLayerDefinition(BabySquidModelLayer.GLOW_SQUID_BABY, BabySquidModelLayer::createBodyLayer);
        event.registerLayerDefinition(BoggedRenderer.BOGGED_LAYER, BoggedModel::m_170942_);
        event.registerLayerDefinition(BoggedClothingLayer.BOGGED_OUTER_LAYER, BoggedClothingLayer::createOuterLayer);
        event.registerLayerDefinition(ZombieNautilusRenderer.ZOMBIE_NAUTILUS_LAYER, ZombieNautilusModel::createBodyLayer);
        event.registerLayerDefinition(ZombieNautilusRenderer.ZOMBIE_NAUTILUS_CORAL_LAYER, ZombieNautilusModel::createCoralBodyLayer);
        event.registerLayerDefinition(ZombieNautilusRenderer.ZOMBIE_NAUTILUS_ARMOR_LAYER, ZombieNautilusArmorModel::createBodyLayer);
        event.registerLayerDefinition(ZombieNautilusRenderer.ZOMBIE_NAUTILUS_SADDLE_LAYER, ZombieNautilusSaddleModel::createSaddleLayer);
        event.registerLayerDefinition(NautilusRenderer.NAUTILUS_LAYER, NautilusModel::createBodyLayer);
        event.registerLayerDefinition(NautilusRenderer.NAUTILUS_BABY_LAYER, NautilusModel::createBabyBodyLayer);
        event.registerLayerDefinition(NautilusRenderer.NAUTILUS_ARMOR_LAYER, NautilusArmorModel::createBodyLayer);
        event.registerLayerDefinition(NautilusRenderer.NAUTILUS_SADDLE_LAYER, NautilusSaddleModel::createSaddleLayer);
        // Both breeze layers come from the same builder called with different arguments (32, 32
        // versus 128, 128), giving two separate definitions under separate keys.
        event.registerLayerDefinition(BreezeRenderer.BREEZE_LAYER, () -> BreezeModel.createBodyLayer(32, 32));
        event.registerLayerDefinition(BreezeRenderer.BREEZE_WIND_LAYER, () -> BreezeModel.createBodyLayer(128, 128));
        event.registerLayerDefinition(WindChargeRenderer.WIND_CHARGE_LAYER, WindChargeModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each constructor reference serves as the renderer factory, and Forge calls it with a
        // context when it builds the entity renderers.
        event.registerEntityRenderer(ModEntities.PARCHED.get(), ParchedRenderer::new);
        event.registerEntityRenderer(ModEntities.CAMEL_HUSK.get(), CamelHuskRenderer::new);
        // A vanilla entity type gets this mod's ZombieHorseRenderer in place of the renderer
        // vanilla would otherwise use for it.
        event.registerEntityRenderer(EntityType.f_20502_, ZombieHorseRenderer::new);
        event.registerEntityRenderer(ModEntities.BOGGED.get(), BoggedRenderer::new);
        event.registerEntityRenderer(ModEntities.ZOMBIE_NAUTILUS.get(), ZombieNautilusRenderer::new);
        event.registerEntityRenderer(ModEntities.NAUTILUS.get(), NautilusRenderer::new);
        event.registerEntityRenderer(ModEntities.BREEZE.get(), BreezeRenderer::new);
        event.registerEntityRenderer(ModEntities.WIND_CHARGE.get(), WindChargeRenderer::new);
        // Both charge entity types share WindChargeRenderer, and each registration gets its own
        // instance from the constructor.
        event.registerEntityRenderer(ModEntities.BREEZE_WIND_CHARGE.get(), WindChargeRenderer::new);
    }

    @SubscribeEvent
    public static void addToVanillaTabs(BuildCreativeModeTabContentsEvent event) {
        // The event fires once per tab, so the tab key is compared by reference and at most one
        // branch runs per call.
        if (event.getTabKey() == CreativeModeTabs.f_256797_) {
            // Inserts form chains in which each new stack is anchored after the one placed just
            // before it. The statements must therefore stay in this order, or a later item would
            // lose its anchor. For example, the armor chain runs netherite horse armor, then
            // copper, iron, golden, diamond and netherite nautilus armor. PARENT_AND_SEARCH_TABS
            // shows each entry both in the tab and in search.
            event.getEntries().putAfter(new ItemStack(Items.f_42653_), new ItemStack(ModItems.NETHERITE_HORSE_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.NETHERITE_HORSE_ARMOR.get()), new ItemStack(ModItems.COPPER_NAUTILUS_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.COPPER_NAUTILUS_ARMOR.get()), new ItemStack(ModItems.IRON_NAUTILUS_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.IRON_NAUTILUS_ARMOR.get()), new ItemStack(ModItems.GOLDEN_NAUTILUS_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.GOLDEN_NAUTILUS_ARMOR.get()), new ItemStack(ModItems.DIAMOND_NAUTILUS_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.DIAMOND_NAUTILUS_ARMOR.get()), new ItemStack(ModItems.NETHERITE_NAUTILUS_ARMOR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // This is the only putBefore, so the charge lands in front of its vanilla anchor
            // rather than after it.
            event.getEntries().putBefore(new ItemStack(Items.f_42411_), new ItemStack(ModItems.WIND_CHARGE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(Items.f_42713_), new ItemStack(ModItems.MACE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // Spears chain from one vanilla anchor in the order wooden, stone, copper, iron,
            // golden, diamond, netherite.
            event.getEntries().putAfter(new ItemStack(Items.f_42393_), new ItemStack(ModItems.WOODEN_SPEAR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.WOODEN_SPEAR.get()), new ItemStack(ModItems.STONE_SPEAR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.STONE_SPEAR.get()), new ItemStack(ModItems.COPPER_SPEAR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.COPPER_SPEAR.get()), new ItemStack(ModItems.IRON_SPEAR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.IRON_SPEAR.get()), new ItemStack(ModItems.GOLDEN_SPEAR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.GOLDEN_SPEAR.get()), new ItemStack(ModItems.DIAMOND_SPEAR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.DIAMOND_SPEAR.get()), new ItemStack(ModItems.NETHERITE_SPEAR.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // Copper tools/armor are only listed here when Copper Age Backport is not loaded.
            if (!CopperAgeBackportCompat.LOADED) {
                // The armor pieces chain from helmet to boots after one vanilla anchor, while the
                // sword and axe each anchor on their own vanilla item.
                event.getEntries().putAfter(new ItemStack(Items.f_42463_), new ItemStack(ModItems.COPPER_HELMET.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(ModItems.COPPER_HELMET.get()), new ItemStack(ModItems.COPPER_CHESTPLATE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(ModItems.COPPER_CHESTPLATE.get()), new ItemStack(ModItems.COPPER_LEGGINGS.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(ModItems.COPPER_LEGGINGS.get()), new ItemStack(ModItems.COPPER_BOOTS.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(Items.f_42425_), new ItemStack(ModItems.COPPER_SWORD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(Items.f_42428_), new ItemStack(ModItems.COPPER_AXE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
        } else if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            // COPPER_AXE is added here too, after the same vanilla anchor as in the first branch.
            // When the backport is absent, it therefore appears in two tabs.
            if (!CopperAgeBackportCompat.LOADED) {
                event.getEntries().putAfter(new ItemStack(Items.f_42427_), new ItemStack(ModItems.COPPER_PICKAXE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(Items.f_42428_), new ItemStack(ModItems.COPPER_AXE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(Items.f_42426_), new ItemStack(ModItems.COPPER_SHOVEL.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
                event.getEntries().putAfter(new ItemStack(Items.f_42429_), new ItemStack(ModItems.COPPER_HOE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
        } else if (event.getTabKey() == CreativeModeTabs.f_256968_) {
            // The heavy core is anchored on the breeze rod, so the rod has to be inserted first.
            event.getEntries().putAfter(new ItemStack(Items.f_42585_), new ItemStack(ModItems.BREEZE_ROD.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.BREEZE_ROD.get()), new ItemStack(ModItems.HEAVY_CORE.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The copper nugget is only listed here when Copper Age Backport is not loaded.
            if (!CopperAgeBackportCompat.LOADED) {
                event.getEntries().putAfter(new ItemStack(Items.f_42749_), new ItemStack(ModItems.COPPER_NUGGET.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            }
        } else if (event.getTabKey() == CreativeModeTabs.f_256731_) {
            // Spawn eggs sit beside vanilla eggs. Bogged and breeze chain together, as do the
            // zombie nautilus and frostbite eggs, and the rest each hang off their own vanilla
            // anchor.
            event.getEntries().putAfter(new ItemStack(Items.f_42549_), new ItemStack(ModItems.BOGGED_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(ModItems.BOGGED_SPAWN_EGG.get()), new ItemStack(ModItems.BREEZE_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(Items.f_243767_), new ItemStack(ModItems.CAMEL_HUSK_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(Items.f_42627_), new ItemStack(ModItems.PARCHED_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(Items.f_42609_), new ItemStack(ModItems.ZOMBIE_NAUTILUS_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            // The frostbite egg is chained after the zombie nautilus egg, among the zombie eggs.
            event.getEntries().putAfter(new ItemStack(ModItems.ZOMBIE_NAUTILUS_SPAWN_EGG.get()), new ItemStack(IceItems.FROSTBITE_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
            event.getEntries().putAfter(new ItemStack(Items.f_42625_), new ItemStack(ModItems.NAUTILUS_SPAWN_EGG.get()), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }

    @SubscribeEvent
    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        // The NO_TRAIL provider always returns null, so spawning this type yields no particle
        // object. registerSpecial is used because no sprites are involved.
        event.registerSpecial(ModParticles.NO_TRAIL.get(), (type, level, x, y, z, xSpeed, ySpeed, zSpeed) -> null);
        // registerSpriteSet passes the sprite set loaded for the type into the provider
        // constructor.
        event.registerSpriteSet(ModParticles.GUST.get(), GustParticle.Provider::new);
        event.registerSpriteSet(ModParticles.SMALL_GUST.get(), GustParticle.SmallProvider::new);
        // The two emitter types share GustSeedParticle.Provider and differ only in constructor
        // arguments. Each is registered as a ready instance, not as a sprite-set factory.
        event.registerSpecial(ModParticles.GUST_EMITTER_LARGE.get(), new GustSeedParticle.Provider(3.0D, 7, 0));
        event.registerSpecial(ModParticles.GUST_EMITTER_SMALL.get(), new GustSeedParticle.Provider(1.0D, 3, 2));
        event.registerSpriteSet(ModParticles.DUST_PLUME.get(), DecoratedPotDustPlumeParticle.Provider::new);
    }

    // Optional client resource packs bundled inside the mod file.
    @SubscribeEvent
    public static void addPackFinders(AddPackFindersEvent event) {
        // Packs are offered only for client resources. For any other pack type the handler returns
        // without adding sources.
        if (event.getPackType() != PackType.CLIENT_RESOURCES) return;
        // Each repository source hands its pack to the consumer whenever the repository is
        // scanned, so builtInPack runs again on every scan.
        event.addRepositorySource(consumer -> consumer.accept(
                builtInPack("legacy_zombie_horse_texture", "Legacy Zombie Horse Texture")));
        event.addRepositorySource(consumer -> consumer.accept(
                builtInPack("modern_spawn_egg_textures", "Modern Spawn Egg Textures")));
        event.addRepositorySource(consumer -> consumer.accept(
                builtInPack("mcb_fresh_animations", "MCB Fresh Animations (Parched + Frostbite)")));
    }

    /**
     * Builds a selectable pack from a folder at the root of this mod's own file. The id is
     * namespaced by the mod id: "legacy_zombie_horse_texture" becomes
     * "dalnefen:legacy_zombie_horse_texture". This keeps it from colliding with other
     * packs.
     */
    private static Pack builtInPack(String folderName, String title) {
        // findResource resolves the folder inside the mod's own file, and the supplier below
        // captures this path.
        Path packPath = ModList.get().getModFileById("dalnefen").getFile()
                .findResource(folderName);
        // The supplier builds a new PathPackResources over the captured path each time it is
        // called, using the id it is given.
        Pack.ResourcesSupplier supplier = id -> new PathPackResources(id, true, packPath);
        // The title is wrapped as a literal text component, and Pack.Position.TOP places the pack
        // at the top of the list.
        return Pack.m_245429_("dalnefen:" + folderName,
                Component.m_237113_(title), false, supplier,
                PackType.CLIENT_RESOURCES, Pack.Position.TOP, PackSource.f_10528_);
    }
}
