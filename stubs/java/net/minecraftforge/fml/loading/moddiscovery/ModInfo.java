// Stand-in for Forge's ModInfo, written from this mod's calls; not the real class.
package net.minecraftforge.fml.loading.moddiscovery;

public class ModInfo {
    private final String modId;
    private final String version;

    public ModInfo(String modId, String version) {
        this.modId = modId;
        this.version = version;
    }

    public String getModId() { return modId; }
    public String getVersion() { return version; }
}
