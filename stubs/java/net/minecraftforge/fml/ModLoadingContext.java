// Stand-in for Forge's ModLoadingContext: a registered config is loaded from, or created as, CONFIGDIR/<modid>-<type>.toml; not the real class.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.loading.FMLPaths;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private ModContainer activeContainer = new ModContainer("minecraft");

    public static ModLoadingContext get() { return INSTANCE; }

    public void setActiveContainer(ModContainer container) { activeContainer = container; }

    public <T> void registerExtensionPoint(Class<T> point, Supplier<T> extension) { activeContainer.registerExtensionPoint(point, extension); }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        Path file = FMLPaths.CONFIGDIR.get().resolve(activeContainer.getModId() + "-" + type.extension() + ".toml");
        try {
            Files.createDirectories(file.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        // Loads the file here, at registration, whereas Forge only records the config and loads it
        // later during mod loading.
        config.load();
        spec.setConfig(config);
    }
}
