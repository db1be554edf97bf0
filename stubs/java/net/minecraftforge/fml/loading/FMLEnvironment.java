// Stand-in for Forge's FMLEnvironment, written from this mod's calls; not the real class.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static final Dist dist = Dist.CLIENT;
    public static final boolean production = true;
}
