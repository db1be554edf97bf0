/*
 * Raises the damage of one damage type by half for entities that have the FREEZING effect, through
 * a hurt-event listener on the Forge bus. If either check fails, the method returns early and the
 * amount is left as it was.
 */
package com.dalnefen.ice.freezing;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class FreezingEvents {

    private static final float FREEZING_DAMAGE_MULTIPLIER = 1.5F;

    private FreezingEvents() {}

    /**
     * While an entity has the Freezing effect, freeze damage it takes is multiplied
     * by 1.5.
     */
    @SubscribeEvent(priority = EventPriority.NORMAL)
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!event.getSource().m_276093_(DamageTypes.f_268444_)) return;
        if (!event.getEntity().m_21023_(FreezingRegistry.FREEZING.get())) return;
        // The amount is multiplied rather than added to, so an incoming 4.0 becomes 6.0.
        event.setAmount(event.getAmount() * FREEZING_DAMAGE_MULTIPLIER);
    }
}
