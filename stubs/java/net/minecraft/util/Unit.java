// Stand-in for Minecraft's Unit, written from this mod's calls; not the real class.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
