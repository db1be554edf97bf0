// Stand-in for Minecraft's UniformGenerator, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.util.RandomSource;

public class UniformGenerator implements NumberProvider {
    private final float min;
    private final float max;

    UniformGenerator(float min, float max) {
        this.min = min;
        this.max = max;
    }

    /**
     * Rounds a uniform float, so end values come up half as often; Minecraft draws each whole
     * number between the bounds equally.
     */
    @Override
    public int roll(RandomSource random) { return Math.round(min + random.m_188501_() * (max - min)); }

    @Override
    public JsonElement toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:uniform");
        json.addProperty("min", min);
        json.addProperty("max", max);
        return json;
    }
}
