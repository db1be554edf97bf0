package com.dalnefen.ice;

import com.dalnefen.MCB;
import com.dalnefen.ice.brittle.BrittleIceContent;
import com.dalnefen.ice.freezing.FreezingParticleSync;
import com.dalnefen.ice.freezing.FreezingPotionContent;
import com.dalnefen.ice.freezing.FreezingRegistry;
import com.dalnefen.ice.icecaves.IceCavesWorldgen;
import com.dalnefen.ice.packedice.PackedIceContent;

import net.minecraftforge.eventbus.api.IEventBus;

import org.slf4j.Logger;

/**
 * Entry point for the ice content: the Ice Caves world, the Frostbite mob and its
 * Iceball/Freezing mechanics, registered against the mod bus.
 */
public final class IceContent {
    public static final String MODID = "dalnefen";
    /**
     * Most ice content registers under this namespace rather than MODID. IceLegacyMigration remaps
     * old ids into this same namespace.
     */
    public static final String NS = "minecraft";
    private IceContent() {}

    public static final Logger LOGGER = MCB.LOGGER;

    /** Registers all ice registries and content on the given mod event bus. */
    public static void init(IEventBus modBus) {
        // Every register must be attached here, before the mod bus fires its registration events.
        // A register left out never has its entries created.
        IceBlocks.BLOCKS.register(modBus);
        IceCavesWorldgen.register(modBus);
        IceEntities.ENTITIES.register(modBus);
        IceItems.ITEMS.register(modBus);
        IceSounds.SOUNDS.register(modBus);
        IceSounds.MCB_SOUNDS.register(modBus);
        FreezingRegistry.MOB_EFFECTS.register(modBus);
        FreezingRegistry.POTIONS.register(modBus);
        FreezingRegistry.PARTICLE_TYPES.register(modBus);
        FreezingParticleSync.register();
        FreezingPotionContent.register(modBus, FreezingRegistry.FREEZING);
        BrittleIceContent.init(modBus);
        PackedIceContent.init(modBus);
        LOGGER.info("MCB ice content (Ice Caves / Frostbite / Freezing) initialised");
    }
}
