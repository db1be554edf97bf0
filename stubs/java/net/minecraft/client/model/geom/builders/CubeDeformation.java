// Stand-in for Minecraft's CubeDeformation, written from this mod's calls; not the real class.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public static final CubeDeformation f_171458_ = new CubeDeformation(0.0F);
    private final float grow;

    public CubeDeformation(float grow) { this.grow = grow; }
}
