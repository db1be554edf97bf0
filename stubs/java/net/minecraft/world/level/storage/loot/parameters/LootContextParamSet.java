// Stand-in for Minecraft's LootContextParamSet, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
}
