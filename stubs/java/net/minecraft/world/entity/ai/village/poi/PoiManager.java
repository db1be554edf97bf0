// Stand-in for Minecraft's PoiManager, written from this mod's calls; not the real class.
package net.minecraft.world.entity.ai.village.poi;

public class PoiManager {
}
