// Stand-in for Minecraft's Input, written from this mod's calls; not the real class.
package net.minecraft.client.player;

public class Input {
    public float f_108566_;
    public float f_108567_;
}
