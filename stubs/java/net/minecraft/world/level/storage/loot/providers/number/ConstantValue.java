// Stand-in for Minecraft's ConstantValue, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import net.minecraft.util.RandomSource;

public class ConstantValue implements NumberProvider {
    private final float value;

    ConstantValue(float value) { this.value = value; }

    public static ConstantValue m_165692_(float value) { return new ConstantValue(value); }

    @Override
    public int roll(RandomSource random) { return Math.round(value); }

    @Override
    public JsonElement toJson() { return new JsonPrimitive(value); }
}
