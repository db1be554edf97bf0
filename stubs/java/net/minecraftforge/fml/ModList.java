// Stand-in for Forge's ModList: the mods of the LoadingModList; not the real class.
package net.minecraftforge.fml;

import java.util.List;
import java.util.Optional;

import net.minecraftforge.fml.loading.LoadingModList;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();

    private List<ModContainer> mods = List.of();

    public static ModList get() { return INSTANCE; }

    public void setLoadedMods(List<ModContainer> loaded) { mods = loaded; }

    public Optional<ModContainer> getModContainerById(String modId) { return mods.stream().filter(mod -> mod.getModId().equals(modId)).findFirst(); }

    public ModFileInfo getModFileById(String modid) { return LoadingModList.get().getModFileById(modid); }
}
