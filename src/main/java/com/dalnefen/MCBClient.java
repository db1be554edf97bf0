package com.dalnefen;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Client-side half of MCB: hooks NeoForge's generated config screen to the mods list.
 */
@Mod(value = MCB.MODID, dist = Dist.CLIENT)
public class MCBClient {
    /**
     * Loaded only on the physical client, so a dedicated server never touches the config screen
     * classes.
     */
    public MCBClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }
}
