// Stand-in for Minecraft's Options, written from this mod's calls; not the real class.
package net.minecraft.client;

public class Options {
    public boolean f_92062_;
    public final KeyMapping f_92095_ = new KeyMapping();
    public final KeyMapping f_92096_ = new KeyMapping();
}
