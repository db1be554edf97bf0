// Stand-in for Minecraft's SerializationContext, written from this mod's calls; not the real class.
package net.minecraft.advancements.critereon;

public class SerializationContext {
    public static final SerializationContext f_64768_ = new SerializationContext();
}
