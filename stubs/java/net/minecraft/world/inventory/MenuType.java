// Stand-in for Minecraft's MenuType, written from this mod's calls; not the real class.
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
}
