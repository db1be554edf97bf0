// Stand-in for Forge's PathPackResources, written from this mod's calls; not the real class.
package net.minecraftforge.resource;

import java.nio.file.Path;

import net.minecraft.server.packs.PackResources;

public class PathPackResources implements PackResources {
    public PathPackResources(String packId, boolean isBuiltin, Path source) {}
}
