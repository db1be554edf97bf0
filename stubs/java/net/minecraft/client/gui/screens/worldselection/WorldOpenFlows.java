// Stand-in for Minecraft's WorldOpenFlows, written from this mod's calls; not the real class.
package net.minecraft.client.gui.screens.worldselection;

import net.minecraft.client.gui.screens.Screen;

public class WorldOpenFlows {
    public void m_233133_(Screen lastScreen, String levelName) {}
}
