/*
 * Declares the sound events for the backported mobs and items, all under the minecraft namespace
 * and all through one shared deferred register. Each public constant passes its path to register,
 * which hands the shared register, the Forge sound registry, a supplier and a per-name flag to
 * VanillaBackportCompat.registerOrHandOver, and that helper decides which RegistryObject comes
 * back. The constants are static fields, so every request is made when the class is first
 * initialised, in the order written. The SoundEvent objects themselves are built only when their
 * suppliers are called.
 */
package com.dalnefen;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Every register call below uses this register. It must stay declared above them: static
     * fields initialise in textual order, so a call placed earlier would see SOUNDS as null.
     * Because the namespace is minecraft, the path entity.bogged.hurt becomes the id
     * minecraft:entity.bogged.hurt, not one under dalnefen.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "minecraft");

    /**
     * Returns whatever registerOrHandOver yields for this path. The one name string serves as the
     * registry entry name and as the SoundEvent's location, so the two ids cannot drift apart.
     */
    private static RegistryObject<SoundEvent> register(String name) {
        // The lambda defers building the SoundEvent until the helper calls it. providesSound(name)
        // is evaluated at once, as an argument, each time a field below is initialised.
        return VanillaBackportCompat.registerOrHandOver(SOUNDS, ForgeRegistries.SOUND_EVENTS, name,
                () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("minecraft", name)),
                VanillaBackportCompat.providesSound(name));
    }

    // Parched sounds
    public static final RegistryObject<SoundEvent> PARCHED_AMBIENT = register("entity.parched.ambient");
    /**
     * The path string, not the field name, is the key a resource pack's minecraft sounds.json must
     * define for the event to play audio. Renaming the field changes nothing at runtime, but
     * editing the string changes which sound entry is looked up.
     */
    public static final RegistryObject<SoundEvent> PARCHED_HURT = register("entity.parched.hurt");
    public static final RegistryObject<SoundEvent> PARCHED_DEATH = register("entity.parched.death");
    public static final RegistryObject<SoundEvent> PARCHED_STEP = register("entity.parched.step");

    // Camel Husk sounds
    public static final RegistryObject<SoundEvent> CAMEL_HUSK_AMBIENT = register("entity.camel_husk.ambient");
    /**
     * This group adds an eat event alongside the ambient, hurt, death and step events that the
     * parched and bogged groups also register.
     */
    public static final RegistryObject<SoundEvent> CAMEL_HUSK_HURT = register("entity.camel_husk.hurt");
    public static final RegistryObject<SoundEvent> CAMEL_HUSK_DEATH = register("entity.camel_husk.death");
    public static final RegistryObject<SoundEvent> CAMEL_HUSK_STEP = register("entity.camel_husk.step");
    public static final RegistryObject<SoundEvent> CAMEL_HUSK_EAT = register("entity.camel_husk.eat");

    // Bogged sounds
    public static final RegistryObject<SoundEvent> BOGGED_AMBIENT = register("entity.bogged.ambient");
    public static final RegistryObject<SoundEvent> BOGGED_HURT = register("entity.bogged.hurt");
    public static final RegistryObject<SoundEvent> BOGGED_DEATH = register("entity.bogged.death");
    public static final RegistryObject<SoundEvent> BOGGED_STEP = register("entity.bogged.step");

    // Breeze sounds
    public static final RegistryObject<SoundEvent> BREEZE_CHARGE = register("entity.breeze.charge");
    /**
     * Two idle events are registered, idle_air and idle_ground. Which one plays is left to
     * whatever code reads these constants.
     */
    public static final RegistryObject<SoundEvent> BREEZE_DEATH = register("entity.breeze.death");
    public static final RegistryObject<SoundEvent> BREEZE_DEFLECT = register("entity.breeze.deflect");
    public static final RegistryObject<SoundEvent> BREEZE_HURT = register("entity.breeze.hurt");
    public static final RegistryObject<SoundEvent> BREEZE_IDLE_AIR = register("entity.breeze.idle_air");
    public static final RegistryObject<SoundEvent> BREEZE_IDLE_GROUND = register("entity.breeze.idle_ground");
    public static final RegistryObject<SoundEvent> BREEZE_INHALE = register("entity.breeze.inhale");
    public static final RegistryObject<SoundEvent> BREEZE_JUMP = register("entity.breeze.jump");
    public static final RegistryObject<SoundEvent> BREEZE_LAND = register("entity.breeze.land");
    public static final RegistryObject<SoundEvent> BREEZE_SHOOT = register("entity.breeze.shoot");
    public static final RegistryObject<SoundEvent> BREEZE_SLIDE = register("entity.breeze.slide");
    public static final RegistryObject<SoundEvent> BREEZE_WHIRL = register("entity.breeze.whirl");
    /**
     * The field name mentions a wind charge, but the path is entity.breeze.wind_burst. That is a
     * different id from entity.wind_charge.wind_burst just below, and each needs its own
     * sounds.json entry.
     */
    public static final RegistryObject<SoundEvent> BREEZE_WIND_CHARGE_BURST = register("entity.breeze.wind_burst");

    // Wind Charge sound
    public static final RegistryObject<SoundEvent> WIND_CHARGE_BURST = register("entity.wind_charge.wind_burst");

    // Nautilus sounds
    public static final RegistryObject<SoundEvent> NAUTILUS_AMBIENT = register("entity.nautilus.ambient");
    /**
     * On-land variants end their path in _land, not _on_land as the field names do. For example,
     * the key to define is entity.nautilus.ambient_land.
     */
    public static final RegistryObject<SoundEvent> NAUTILUS_AMBIENT_ON_LAND = register("entity.nautilus.ambient_land");
    public static final RegistryObject<SoundEvent> NAUTILUS_DASH = register("entity.nautilus.dash");
    public static final RegistryObject<SoundEvent> NAUTILUS_DASH_ON_LAND = register("entity.nautilus.dash_land");
    public static final RegistryObject<SoundEvent> NAUTILUS_DASH_READY = register("entity.nautilus.dash_ready");
    public static final RegistryObject<SoundEvent> NAUTILUS_DASH_READY_ON_LAND = register("entity.nautilus.dash_ready_land");
    public static final RegistryObject<SoundEvent> NAUTILUS_DEATH = register("entity.nautilus.death");
    public static final RegistryObject<SoundEvent> NAUTILUS_DEATH_ON_LAND = register("entity.nautilus.death_land");
    public static final RegistryObject<SoundEvent> NAUTILUS_EAT = register("entity.nautilus.eat");
    public static final RegistryObject<SoundEvent> NAUTILUS_HURT = register("entity.nautilus.hurt");
    public static final RegistryObject<SoundEvent> NAUTILUS_HURT_ON_LAND = register("entity.nautilus.hurt_land");
    /**
     * Riding and swim events exist here only under the plain entity.nautilus prefix.
     */
    public static final RegistryObject<SoundEvent> NAUTILUS_RIDING = register("entity.nautilus.riding");
    public static final RegistryObject<SoundEvent> NAUTILUS_SWIM = register("entity.nautilus.swim");

    /**
     * Baby variants use their own entity.baby_nautilus prefix, so they need sound definitions
     * separate from the adult ones above even where the suffixes match.
     */
    public static final RegistryObject<SoundEvent> BABY_NAUTILUS_AMBIENT = register("entity.baby_nautilus.ambient");
    public static final RegistryObject<SoundEvent> BABY_NAUTILUS_AMBIENT_ON_LAND = register("entity.baby_nautilus.ambient_land");
    public static final RegistryObject<SoundEvent> BABY_NAUTILUS_DEATH = register("entity.baby_nautilus.death");
    public static final RegistryObject<SoundEvent> BABY_NAUTILUS_DEATH_ON_LAND = register("entity.baby_nautilus.death_land");
    public static final RegistryObject<SoundEvent> BABY_NAUTILUS_EAT = register("entity.baby_nautilus.eat");
    public static final RegistryObject<SoundEvent> BABY_NAUTILUS_HURT = register("entity.baby_nautilus.hurt");
    public static final RegistryObject<SoundEvent> BABY_NAUTILUS_HURT_ON_LAND = register("entity.baby_nautilus.hurt_land");
    public static final RegistryObject<SoundEvent> BABY_NAUTILUS_SWIM = register("entity.baby_nautilus.swim");

    /**
     * The zombie variants likewise sit under their own entity.zombie_nautilus prefix, with the
     * same _land suffix rule for on-land events.
     */
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_AMBIENT = register("entity.zombie_nautilus.ambient");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_AMBIENT_ON_LAND = register("entity.zombie_nautilus.ambient_land");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_DASH_ON_LAND = register("entity.zombie_nautilus.dash_land");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_DASH_READY = register("entity.zombie_nautilus.dash_ready");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_DASH_READY_ON_LAND = register("entity.zombie_nautilus.dash_ready_land");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_DEATH = register("entity.zombie_nautilus.death");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_DEATH_ON_LAND = register("entity.zombie_nautilus.death_land");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_EAT = register("entity.zombie_nautilus.eat");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_HURT = register("entity.zombie_nautilus.hurt");
    public static final RegistryObject<SoundEvent> ZOMBIE_NAUTILUS_HURT_ON_LAND = register("entity.zombie_nautilus.hurt_land");

    /**
     * Both saddle paths sit directly under item with no further dot segment, unlike the armor
     * paths that follow, which sit under item.armor.
     */
    public static final RegistryObject<SoundEvent> NAUTILUS_SADDLE_EQUIP = register("item.nautilus_saddle_equip");
    public static final RegistryObject<SoundEvent> NAUTILUS_SADDLE_UNDERWATER_EQUIP = register("item.nautilus_saddle_underwater_equip");

    public static final RegistryObject<SoundEvent> ARMOR_EQUIP_NAUTILUS = register("item.armor.equip_nautilus");
    public static final RegistryObject<SoundEvent> ARMOR_UNEQUIP_NAUTILUS = register("item.armor.unequip_nautilus");
    /**
     * The copper path puts the material last, as equip_copper, matching the equip_nautilus and
     * unequip_nautilus pattern above.
     */
    public static final RegistryObject<SoundEvent> COPPER_ARMOR_EQUIP = register("item.armor.equip_copper");

    /**
     * Three separate mace smash events are registered: ground, heavy ground and air.
     */
    public static final RegistryObject<SoundEvent> MACE_SMASH_GROUND = register("item.mace.smash_ground");
    public static final RegistryObject<SoundEvent> MACE_SMASH_GROUND_HEAVY = register("item.mace.smash_ground_heavy");
    public static final RegistryObject<SoundEvent> MACE_SMASH_AIR = register("item.mace.smash_air");

    /**
     * Decorated pot events cover both an insert and a failed insert, each as its own id.
     */
    public static final RegistryObject<SoundEvent> DECORATED_POT_INSERT = register("block.decorated_pot.insert");
    public static final RegistryObject<SoundEvent> DECORATED_POT_INSERT_FAIL = register("block.decorated_pot.insert_fail");

    public static final RegistryObject<SoundEvent> SPEAR_ATTACK = register("item.spear.attack");
    public static final RegistryObject<SoundEvent> SPEAR_HIT = register("item.spear.hit");
    public static final RegistryObject<SoundEvent> SPEAR_USE = register("item.spear.use");
    /**
     * The wooden spear variants use a separate item.spear_wood prefix rather than a suffix on
     * item.spear.
     */
    public static final RegistryObject<SoundEvent> SPEAR_WOOD_ATTACK = register("item.spear_wood.attack");
    public static final RegistryObject<SoundEvent> SPEAR_WOOD_HIT = register("item.spear_wood.hit");
    public static final RegistryObject<SoundEvent> SPEAR_WOOD_USE = register("item.spear_wood.use");
    /**
     * The three lunge sounds are three distinct events, numbered 1 to 3, not variants inside one
     * event.
     */
    public static final RegistryObject<SoundEvent> SPEAR_LUNGE_1 = register("item.spear.lunge_1");
    public static final RegistryObject<SoundEvent> SPEAR_LUNGE_2 = register("item.spear.lunge_2");
    public static final RegistryObject<SoundEvent> SPEAR_LUNGE_3 = register("item.spear.lunge_3");
}
