// Stand-in for Minecraft's Deserializers, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

public class Deserializers {
    public static GsonBuilder m_78800_() {
        return new GsonBuilder()
                .registerTypeAdapter(LootTable.class, (JsonSerializer<LootTable>) (table, type, context) -> table.toJson())
                .registerTypeAdapter(LootTable.class, (JsonDeserializer<LootTable>) (json, type, context) -> LootTable.fromJson(json));
    }
}
