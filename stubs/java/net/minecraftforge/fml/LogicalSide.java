// Stand-in for Forge's LogicalSide, written from this mod's calls; not the real class.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;

    public boolean isClient() { return this == CLIENT; }
}
