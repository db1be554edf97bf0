// Stand-in for Minecraft's UseAnim, written from this mod's calls; not the real class.
package net.minecraft.world.item;

public enum UseAnim {
    NONE,
    EAT,
    DRINK,
    BLOCK
}
