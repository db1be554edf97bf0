// Stand-in for Minecraft's Pack, written from this mod's calls; not the real class.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class Pack {
    private final String id;

    private Pack(String id) { this.id = id; }

    public String m_10446_() { return id; }

    public static Pack m_245429_(String id, Component title, boolean required, Pack.ResourcesSupplier resources, PackType type, Pack.Position position, PackSource source) {
        // Only checks that pack.mcmeta exists, where Minecraft also reads its metadata.
        return resources.open(id).m_8017_("pack.mcmeta") == null ? null : new Pack(id);
    }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources open(String id);
    }

    public enum Position {
        TOP
    }
}
