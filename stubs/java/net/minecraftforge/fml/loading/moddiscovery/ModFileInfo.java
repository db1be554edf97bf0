// Stand-in for Forge's ModFileInfo, written from this mod's calls; not the real class.
package net.minecraftforge.fml.loading.moddiscovery;

import java.util.List;

public class ModFileInfo {
    private final ModFile file;
    private final List<ModInfo> mods;

    public ModFileInfo(ModFile file, List<ModInfo> mods) {
        this.file = file;
        this.mods = mods;
    }

    public ModFile getFile() { return file; }
    public List<ModInfo> getMods() { return mods; }
}
