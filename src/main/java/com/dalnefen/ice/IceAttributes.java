/*
 * Gives the Frostbite entity type its attribute set when the mod bus fires attribute creation,
 * pairing the registered type from IceEntities with the supplier built by Frostbite.
 */
package com.dalnefen.ice;

import com.dalnefen.ice.frostbite.Frostbite;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Builds MCB ice entity attributes (the frostbite attribute set). */
@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.MOD)
public class IceAttributes {
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // FROSTBITE.get() is valid here because entity types are registered before this event
        // fires; the builder from m_34328_ is finished with m_22265_ into the supplier that put
        // expects.
        event.put(IceEntities.FROSTBITE.get(), Frostbite.m_34328_().m_22265_());
    }
}
