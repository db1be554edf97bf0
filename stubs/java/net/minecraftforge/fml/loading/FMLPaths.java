// Stand-in for Forge's FMLPaths: the game directory is target/run, or the system property standin.gamedir; not the real class.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() { return Path.of(System.getProperty("standin.gamedir", "target/run"), "config").toAbsolutePath(); }
}
