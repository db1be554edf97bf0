// Stand-in for Minecraft's Resource, written from this mod's calls; not the real class.
package net.minecraft.server.packs.resources;

public class Resource {
}
