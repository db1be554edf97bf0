// Stand-in for Minecraft's LootContextParamSets, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet f_81411_ = new LootContextParamSet();
    public static final LootContextParamSet f_81415_ = new LootContextParamSet();
}
