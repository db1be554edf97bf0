// Stand-in for Minecraft's Gui, written from this mod's calls; not the real class.
package net.minecraft.client.gui;

public class Gui {
}
