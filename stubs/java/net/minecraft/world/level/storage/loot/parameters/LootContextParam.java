// Stand-in for Minecraft's LootContextParam, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
