// Stand-in for Forge's ModFile: the folder or jar root that holds a mods.toml; not the real class.
package net.minecraftforge.fml.loading.moddiscovery;

import java.nio.file.Path;

public class ModFile {
    private final Path root;

    public ModFile(Path root) { this.root = root; }

    public Path getFilePath() { return root; }
    public Path findResource(String... path) { return root.resolve(String.join("/", path)); }
}
