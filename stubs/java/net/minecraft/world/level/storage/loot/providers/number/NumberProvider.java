// Stand-in for Minecraft's NumberProvider, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.util.RandomSource;

public interface NumberProvider {
    int roll(RandomSource random);

    JsonElement toJson();

    static NumberProvider fromJson(JsonElement json) {
        if (json.isJsonPrimitive()) {
            return new ConstantValue(json.getAsFloat());
        }
        JsonObject object = json.getAsJsonObject();
        return new UniformGenerator(object.get("min").getAsFloat(), object.get("max").getAsFloat());
    }
}
