// Stand-in for Minecraft's ItemProperties, written from this mod's calls; not the real class.
package net.minecraft.client.renderer.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    public static void register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {}
}
