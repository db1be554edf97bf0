// Stand-in for Minecraft's ConstantValue, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.providers.number;

public class ConstantValue {
    public static ConstantValue m_165692_(float value) { return new ConstantValue(); }
}
