// Stand-in for Forge's ModList: the mods of the LoadingModList; not the real class.
package net.minecraftforge.fml;

import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    public static ModList get() { return INSTANCE; }

    public ModFileInfo getModFileById(String modid) { return LoadingModList.get().getModFileById(modid); }
}
