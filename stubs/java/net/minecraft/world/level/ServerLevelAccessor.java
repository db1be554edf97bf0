// Stand-in for Minecraft's ServerLevelAccessor, written from this mod's calls; not the real class.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
