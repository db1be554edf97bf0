// Stand-in for Minecraft's EntityAnchorArgument, written from this mod's calls; not the real class.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
    public enum Anchor { EYES }
}
