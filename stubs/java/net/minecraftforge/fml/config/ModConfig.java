// Stand-in for Forge's ModConfig, written from this mod's calls; not the real class.
package net.minecraftforge.fml.config;

import java.util.Locale;

public class ModConfig {
    public enum Type {
        COMMON;

        public String extension() { return name().toLowerCase(Locale.ROOT); }
    }
}
