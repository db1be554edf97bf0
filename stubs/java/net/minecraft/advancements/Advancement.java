// Stand-in for Minecraft's Advancement, written from this mod's calls; not the real class.
package net.minecraft.advancements;

public class Advancement {
}
