/*
 * Forge client-side listener that, on logging out, resets the better-combat flag to false and the
 * client rules to null, so that values from one server are not carried into the next connection.
 */
package com.dalnefen.client;

import com.dalnefen.ServerRules;
import com.dalnefen.SpearCombatOwnership;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "dalnefen", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class SpearCombatModeClientEvents {
	private SpearCombatModeClientEvents() {}

	@SubscribeEvent
	public static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
		SpearCombatOwnership.setClientServerUsesBetterCombat(false);
		// Null is passed as the rules value, leaving no server rules in place after disconnect.
		ServerRules.setClientRules(null);
	}
}
