// Stand-in for Forge's ModFileInfo, written from this mod's calls; not the real class.
package net.minecraftforge.fml.loading.moddiscovery;

public class ModFileInfo {
}
