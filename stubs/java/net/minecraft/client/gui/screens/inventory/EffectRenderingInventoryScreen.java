// Stand-in for Minecraft's EffectRenderingInventoryScreen, written from this mod's calls; not the real class.
package net.minecraft.client.gui.screens.inventory;

public class EffectRenderingInventoryScreen<T> {
}
