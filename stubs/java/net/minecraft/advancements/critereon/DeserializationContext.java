// Stand-in for Minecraft's DeserializationContext, written from this mod's calls; not the real class.
package net.minecraft.advancements.critereon;

public class DeserializationContext {
}
