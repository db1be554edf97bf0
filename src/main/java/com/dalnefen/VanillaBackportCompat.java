/*
 * Decides once, when the class loads, whether the audited Vanilla Backport build is present
 * (V1_2), and uses that to route shared minecraft: registrations. providesSound and
 * providesCopperItem tell callers whether a path is shared. registerOrHandOver then either
 * registers MCB's entry or only records its factory in HANDED_OVER and returns a handle bound to
 * the minecraft: id. registerMissing, run for each RegisterEvent, registers the recorded factories
 * whose ids are still absent and marks them in MCB_FALLBACK, which providedByVb reads. Hand-overs
 * for a registry must be recorded before its event reaches registerMissing, and providedByVb
 * reflects fallbacks only after that.
 */
package com.dalnefen;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

/**
 * Known shared-id surface between Modern Content Backport and Vanilla Backport.
 * <p>
 * With the audited build, shared sound events and copper items are handed over to Vanilla Backport instead of being
 * registered twice; {@link #registerMissing} registers MCB's own entry for any handed-over id that Vanilla Backport did
 * not register. With any other build, MCB registers all of its own content and a launch warning names the conflict.
 */
public final class VanillaBackportCompat {
    public static final String MODID = "vanillabackport";
    /**
     * True when the audited Vanilla Backport build is loaded.
     */
    public static final boolean V1_2 = detect();

    /**
     * Returns false without logging when Vanilla Backport is absent. When it is present, a warning
     * is logged in both outcomes, so the launch log states which path was taken.
     */
    private static boolean detect() {
        if (!VanillaBackportBuild.PRESENT) {
            return false;
        }
        if (VanillaBackportBuild.AUDITED) {
            MCB.LOGGER.warn("Vanilla Backport {} (audited build) detected: its sound events and " +
                    "copper items are used, and MCB's mob armor-roll overwrite (MobCopperEquipmentMixin) stands " +
                    "down for its own. MCB Nautilus armor stack lookups are normalized to its active item after duplicate " +
                    "registration. Spears, Netherite horse armor, spawn eggs, Parched, Camel Husk, Nautilus, Zombie Nautilus, " +
                    "Lunge and Breath of the Nautilus remain shared-id areas with incomplete verification.",
                    VanillaBackportBuild.VERSION);
            return true;
        }
        // Reached for any loaded build whose version or hash differs. SHA256 may be the
        // unreadable-jar text produced by VanillaBackportBuild, and it is logged as is.
        MCB.LOGGER.warn("Vanilla Backport {} (jar {}, SHA-256 {}) is not the build Modern Content Backport " +
                        "was checked against ({} / {}). MCB registers all of its own content as usual. Both mods " +
                        "register many of the same minecraft: ids (mobs, spears, copper items, sounds); this " +
                        "combination is not verified and may conflict.",
                VanillaBackportBuild.VERSION, VanillaBackportBuild.JAR_NAME, VanillaBackportBuild.SHA256,
                VanillaBackportBuild.AUDITED_VERSION, VanillaBackportBuild.AUDITED_SHA256);
        return false;
    }

    /**
     * Sound event paths left to the audited build.
     */
    private static final Set<String> SOUND_EVENTS = Set.of(
            "block.decorated_pot.insert", "block.decorated_pot.insert_fail",
            "entity.baby_nautilus.ambient", "entity.baby_nautilus.ambient_land", "entity.baby_nautilus.death",
            "entity.baby_nautilus.death_land", "entity.baby_nautilus.eat", "entity.baby_nautilus.hurt",
            "entity.baby_nautilus.hurt_land", "entity.baby_nautilus.swim", "entity.camel_husk.ambient",
            "entity.camel_husk.death", "entity.camel_husk.eat", "entity.camel_husk.hurt", "entity.camel_husk.step",
            "entity.nautilus.ambient", "entity.nautilus.ambient_land", "entity.nautilus.dash", "entity.nautilus.dash_land",
            "entity.nautilus.dash_ready", "entity.nautilus.dash_ready_land", "entity.nautilus.death",
            "entity.nautilus.death_land", "entity.nautilus.eat", "entity.nautilus.hurt",
            "entity.nautilus.hurt_land", "entity.nautilus.riding", "entity.nautilus.swim",
            "entity.parched.ambient", "entity.parched.death", "entity.parched.hurt", "entity.parched.step",
            "entity.zombie_nautilus.ambient", "entity.zombie_nautilus.ambient_land", "entity.zombie_nautilus.dash_land",
            "entity.zombie_nautilus.dash_ready", "entity.zombie_nautilus.dash_ready_land", "entity.zombie_nautilus.death",
            "entity.zombie_nautilus.death_land", "entity.zombie_nautilus.eat", "entity.zombie_nautilus.hurt",
            "entity.zombie_nautilus.hurt_land", "item.armor.equip_copper", "item.armor.equip_nautilus",
            "item.armor.unequip_nautilus", "item.nautilus_saddle_equip", "item.nautilus_saddle_underwater_equip",
            "item.spear.attack", "item.spear.hit", "item.spear.lunge_1", "item.spear.lunge_2",
            "item.spear.lunge_3", "item.spear.use", "item.spear_wood.attack", "item.spear_wood.hit",
            "item.spear_wood.use");

    /**
     * Copper item paths left to the audited build.
     */
    private static final Set<String> COPPER_ITEMS = Set.of(
            "copper_nugget",
            "copper_helmet", "copper_chestplate", "copper_leggings", "copper_boots",
            "copper_sword", "copper_pickaxe", "copper_axe", "copper_shovel", "copper_hoe");

    /**
     * False for every path unless V1_2 is set. With the audited build, "entity.nautilus.swim"
     * returns true, and any path outside SOUND_EVENTS returns false.
     */
    public static boolean providesSound(String path) {
        return V1_2 && SOUND_EVENTS.contains(path);
    }

    /**
     * Same gate over COPPER_ITEMS. With V1_2 set, "copper_sword" returns true and "copper_ingot"
     * returns false.
     */
    public static boolean providesCopperItem(String path) {
        return V1_2 && COPPER_ITEMS.contains(path);
    }

    // ------------------------------------------------------------------
    // Substituting registrations
    // ------------------------------------------------------------------

    private static final Map<ResourceKey<? extends Registry<?>>, Map<ResourceLocation, Supplier<?>>> HANDED_OVER = new HashMap<>();
    /**
     * Holds the ids whose handed-over factory registerMissing had to register itself. providedByVb
     * checks it so those ids stop being reported as Vanilla Backport's.
     */
    private static final Set<ResourceLocation> MCB_FALLBACK = new HashSet<>();

    /**
     * With vbProvides false, the entry goes through own as usual. Otherwise nothing is registered
     * yet: the id is forced into the minecraft namespace and the factory is kept for
     * registerMissing. The returned RegistryObject resolves whatever ends up under that id, either
     * Vanilla Backport's entry or MCB's fallback.
     */
    public static <T, E extends T> RegistryObject<T> registerOrHandOver(DeferredRegister<T> own, IForgeRegistry<T> registry,
                                                                        String name, Supplier<E> factory, boolean vbProvides) {
        if (!vbProvides) {
            return own.register(name, factory);
        }
        ResourceLocation id = new ResourceLocation("minecraft", name);
        // LinkedHashMap keeps call order, so fallbacks are registered and warned in that order. A
        // repeated name replaces the earlier factory.
        HANDED_OVER.computeIfAbsent(registry.getRegistryKey(), key -> new LinkedHashMap<>()).put(id, factory);
        return RegistryObject.create(id, registry);
    }

    /**
     * Before registerMissing has run for this registry, every handed-over id reports true.
     */
    public static boolean providedByVb(IForgeRegistry<?> registry, ResourceLocation id) {
        Map<ResourceLocation, Supplier<?>> handedOver = HANDED_OVER.get(registry.getRegistryKey());
        return handedOver != null && handedOver.containsKey(id) && !MCB_FALLBACK.contains(id);
    }

    /**
     * Registers MCB's own entry for every handed-over id of this registry that Vanilla Backport did not register,
     * and logs how many of the shared entries Vanilla Backport provided.
     */
    public static void registerMissing(RegisterEvent event) {
        // Registries with nothing handed over return here, so this can be attached to every
        // RegisterEvent.
        Map<ResourceLocation, Supplier<?>> handedOver = HANDED_OVER.get(event.getRegistryKey());
        if (handedOver == null) {
            return;
        }
        IForgeRegistry<?> registry = event.getForgeRegistry();
        int fromVb = 0;
        for (var e : handedOver.entrySet()) {
            // An id already present counts as provided, which relies on Vanilla Backport having
            // registered before this runs. If the event has no Forge registry, every id gets MCB's
            // fallback.
            if (registry != null && registry.containsKey(e.getKey())) {
                fromVb++;
            } else {
                MCB.LOGGER.warn("Vanilla Backport 1.2 did not register {}; Modern Content Backport registers its own.", e.getKey());
                // Raw casts are needed because the key and factory are stored with wildcard types.
                // Example: if ten copper items are handed over and only copper_hoe is absent, this
                // produces one warning, one registration here and fromVb = 9.
                event.register((ResourceKey) event.getRegistryKey(), e.getKey(), (Supplier) e.getValue());
                MCB_FALLBACK.add(e.getKey());
            }
        }
        // Logs fromVb against the handed-over total, for example "9 of 10".
        MCB.LOGGER.info("Vanilla Backport 1.2 provides {} of {} shared {} entries.",
                fromVb, handedOver.size(), event.getRegistryKey().m_135782_());
    }
}
