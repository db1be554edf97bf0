// Stand-in for Forge's LoadingModList: the mods are those that META-INF/mods.toml on the classpath names; not the real class.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class LoadingModList {
    private static LoadingModList instance;

    private final Map<String, ModFileInfo> files = new HashMap<>();

    private LoadingModList() {
        try {
            // Reads every META-INF/mods.toml on the system class path, where Forge builds this
            // list from the mod files it discovered.
            for (URL url : Collections.list(ClassLoader.getSystemClassLoader().getResources("META-INF/mods.toml"))) {
                try (InputStream in = url.openStream()) {
                    List<ModInfo> mods = new ArrayList<>();
                    for (Config mod : new TomlParser().parse(in).<List<Config>>get("mods")) {
                        mods.add(new ModInfo(mod.get("modId"), mod.get("version")));
                    }
                    ModFileInfo file = new ModFileInfo(new ModFile(Path.of(url.toURI()).getParent().getParent()), mods);
                    mods.forEach(mod -> files.put(mod.getModId(), file));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized LoadingModList get() {
        if (instance == null) {
            instance = new LoadingModList();
        }
        return instance;
    }

    public ModFileInfo getModFileById(String modid) {
        return files.get(modid);
    }
}
