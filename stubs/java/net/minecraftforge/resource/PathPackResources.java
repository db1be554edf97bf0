// Stand-in for Forge's PathPackResources, written from this mod's calls; not the real class.
package net.minecraftforge.resource;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;

public class PathPackResources implements PackResources {
    private final Path source;

    /**
     * Drops packId and isBuiltin, which Forge's PathPackResources keeps; only the path is stored.
     */
    public PathPackResources(String packId, boolean isBuiltin, Path source) { this.source = source; }

    @Override
    public IoSupplier<InputStream> m_8017_(String... elements) {
        Path file = source.resolve(String.join("/", elements));
        return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null;
    }
}
