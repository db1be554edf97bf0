// Stand-in for Minecraft's PreparableReloadListener, written from this mod's calls; not the real class.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}
