/*
 * Registers the ice content's sound events and builds the SoundType objects that blocks use.
 * Nearly every event goes through SOUNDS under the minecraft namespace, with a registry name equal
 * to its resource path, while the Ice Caves music goes through MCB_SOUNDS under the mod's own
 * namespace. Static fields initialise top to bottom when IceContent.init first touches SOUNDS, so
 * every entry, including those created by the helpers, is queued before the register is attached
 * to the bus. The SoundTypes hold RegistryObjects as suppliers, so they can be built at class load
 * and resolve their events only when a sound is played.
 */
package com.dalnefen.ice;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;
import net.minecraftforge.common.util.ForgeSoundType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Sound events for the ice content: the ice block sounds, the Ice Caves music,
 * and the frostbite/iceball/freezing mob + mechanic sounds.
 */
public class IceSounds {
    /**
     * This must be declared before every field that registers into it; otherwise a helper called
     * during static initialisation would see it as null.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, IceContent.NS);

    /**
     * Each entry repeats its name as the ResourceLocation path, so the event id matches the
     * registry id, for example minecraft:entity.ice_ball.break.
     */
    public static final RegistryObject<SoundEvent> ICE_BALL_BREAK = SOUNDS.register("entity.ice_ball.break",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "entity.ice_ball.break")));

    public static final RegistryObject<SoundEvent> ICE_BALL_THROW = SOUNDS.register("entity.ice_ball.throw",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "entity.ice_ball.throw")));

    public static final RegistryObject<SoundEvent> FROSTBITE_AMBIENT = SOUNDS.register("entity.frostbite.ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "entity.frostbite.ambient")));

    public static final RegistryObject<SoundEvent> FROSTBITE_HURT = SOUNDS.register("entity.frostbite.hurt",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "entity.frostbite.hurt")));

    public static final RegistryObject<SoundEvent> FROSTBITE_DEATH = SOUNDS.register("entity.frostbite.death",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "entity.frostbite.death")));

    public static final RegistryObject<SoundEvent> FROSTBITE_STEP = SOUNDS.register("entity.frostbite.step",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "entity.frostbite.step")));

    public static final RegistryObject<SoundEvent> ZOMBIE_CONVERTED_TO_FROSTBITE = SOUNDS.register("entity.zombie.converted_to_frostbite",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "entity.zombie.converted_to_frostbite")));

    public static final RegistryObject<SoundEvent> FROSTBITE_CONVERTED_TO_ZOMBIE = SOUNDS.register("entity.frostbite.converted_to_zombie",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "entity.frostbite.converted_to_zombie")));

    public static final RegistryObject<SoundEvent> APPLY_EFFECT_BAD_OMEN = SOUNDS.register("event.mob_effect.bad_omen",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "event.mob_effect.bad_omen")));

    public static final RegistryObject<SoundEvent> APPLY_EFFECT_FREEZING = SOUNDS.register("event.mob_effect.freezing",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "event.mob_effect.freezing")));

    /**
     * The icicle and the ice crystal each get their own hand-written set in the break, step,
     * place, hit, fall pattern that block() automates below; the icicle adds a land event as well.
     */
    public static final RegistryObject<SoundEvent> ICICLE_BREAK = SOUNDS.register("block.icicle.break",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block.icicle.break")));
    public static final RegistryObject<SoundEvent> ICICLE_STEP = SOUNDS.register("block.icicle.step",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block.icicle.step")));
    public static final RegistryObject<SoundEvent> ICICLE_PLACE = SOUNDS.register("block.icicle.place",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block.icicle.place")));
    public static final RegistryObject<SoundEvent> ICICLE_HIT = SOUNDS.register("block.icicle.hit",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block.icicle.hit")));
    public static final RegistryObject<SoundEvent> ICICLE_FALL = SOUNDS.register("block.icicle.fall",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block.icicle.fall")));
    public static final RegistryObject<SoundEvent> ICICLE_LAND = SOUNDS.register("block.icicle.land",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block.icicle.land")));

    public static final RegistryObject<SoundEvent> ICE_CRYSTAL_BREAK = SOUNDS.register("block.ice_crystal.break",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block.ice_crystal.break")));
    public static final RegistryObject<SoundEvent> ICE_CRYSTAL_STEP = SOUNDS.register("block.ice_crystal.step",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block.ice_crystal.step")));
    public static final RegistryObject<SoundEvent> ICE_CRYSTAL_PLACE = SOUNDS.register("block.ice_crystal.place",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block.ice_crystal.place")));
    public static final RegistryObject<SoundEvent> ICE_CRYSTAL_HIT = SOUNDS.register("block.ice_crystal.hit",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block.ice_crystal.hit")));
    public static final RegistryObject<SoundEvent> ICE_CRYSTAL_FALL = SOUNDS.register("block.ice_crystal.fall",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block.ice_crystal.fall")));

    /**
     * A second register for the same registry type, kept separate because its entries use MODID
     * rather than NS; IceContent.init attaches both.
     */
    public static final DeferredRegister<SoundEvent> MCB_SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, IceContent.MODID);

    /**
     * Registered through MODID, so its id comes out as dalnefen:music.overworld.sulfur_caves.
     */
    public static final RegistryObject<SoundEvent> MUSIC_ICE_CAVES = MCB_SOUNDS.register("music.overworld.sulfur_caves",
            () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.MODID, "music.overworld.sulfur_caves")));

    /** The {@code block.ice.*} sound set used by {@link #ICE_SOUND_TYPE}. */
    public static final RegistryObject<SoundEvent> ICE_BREAK = ice("break");
    public static final RegistryObject<SoundEvent> ICE_STEP = ice("step");
    public static final RegistryObject<SoundEvent> ICE_PLACE = ice("place");
    public static final RegistryObject<SoundEvent> ICE_HIT = ice("hit");
    public static final RegistryObject<SoundEvent> ICE_FALL = ice("fall");
    public static final RegistryObject<SoundEvent> ICE_AMBIENT = ice("ambient");

    /**
     * Builds both names from kind, so ice("step") registers minecraft:block.ice.step.
     */
    private static RegistryObject<SoundEvent> ice(String kind) {
        return SOUNDS.register("block.ice." + kind,
                () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block.ice." + kind)));
    }

    /**
     * ForgeSoundType takes volume and pitch, then break, step, place, hit and fall suppliers. This
     * field must stay below the ice fields it reads, or it would capture nulls.
     */
    public static final SoundType ICE_SOUND_TYPE =
            new ForgeSoundType(1.0F, 1.0F,
                    IceSounds.ICE_BREAK, IceSounds.ICE_STEP, IceSounds.ICE_PLACE, IceSounds.ICE_HIT, IceSounds.ICE_FALL);

    /** Brittle ice cracks under a step with its own sound; its other sounds are its own set. */
    public static final RegistryObject<SoundEvent> BRITTLE_ICE_CRACK = block("brittle_ice", "crack");
    /**
     * soundType registers five new events on every call, so each block name may be passed only
     * once; brittle_ice's crack event is registered separately above and is not part of this set.
     */
    public static final SoundType BRITTLE_ICE_SOUND_TYPE = soundType("brittle_ice");
    public static final SoundType PACKED_ICE_SOUND_TYPE = soundType("packed_ice");

    /**
     * Shared by the crack event and by soundType; for example, block("packed_ice", "hit")
     * registers minecraft:block.packed_ice.hit.
     */
    private static RegistryObject<SoundEvent> block(String block, String kind) {
        return SOUNDS.register("block." + block + "." + kind,
                () -> SoundEvent.m_262824_(new ResourceLocation(IceContent.NS, "block." + block + "." + kind)));
    }

    /** The break, step, place, hit and fall sounds under block.NAME, in ICE_SOUND_TYPE's order. */
    private static SoundType soundType(String block) {
        // The argument order must match ForgeSoundType's break, step, place, hit, fall order;
        // swapping two arguments would play the wrong sound for that action.
        return new ForgeSoundType(1.0F, 1.0F, block(block, "break"), block(block, "step"), block(block, "place"),
                block(block, "hit"), block(block, "fall"));
    }
}
