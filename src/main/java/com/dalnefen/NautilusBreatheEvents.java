/*
 * Lets any living entity under the BREATH_OF_THE_NAUTILUS effect both breathe and refill air
 * whenever the breathe event fires for it. Without the effect, the event is left unchanged.
 */
package com.dalnefen;

import net.minecraftforge.event.entity.living.LivingBreatheEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NautilusBreatheEvents {

    @SubscribeEvent
    public static void onLivingBreathe(LivingBreatheEvent event) {
        if (event.getEntity().m_21023_(ModEffects.BREATH_OF_THE_NAUTILUS.get())) {
            event.setCanBreathe(true);
            event.setCanRefillAir(true);
        }
    }
}
