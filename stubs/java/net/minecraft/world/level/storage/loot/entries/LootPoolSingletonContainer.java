// Stand-in for Minecraft's LootPoolSingletonContainer, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class LootPoolSingletonContainer {
    private final ResourceLocation item;
    private final int weight;
    private final JsonArray functions;

    LootPoolSingletonContainer(ResourceLocation item, int weight, JsonArray functions) {
        this.item = item;
        this.weight = weight;
        this.functions = functions;
    }

    public int weight() { return weight; }

    public ItemStack create(RandomSource random) {
        Item found = item == null ? null : ForgeRegistries.ITEMS.getValue(item);
        if (found == null) {
            return ItemStack.f_41583_;
        }
        int count = 1;
        // Only minecraft:set_count functions take effect here; Minecraft applies every function in
        // the entry's list.
        for (JsonElement function : functions) {
            if (function.getAsJsonObject().get("function").getAsString().equals("minecraft:set_count")) {
                count = NumberProvider.fromJson(function.getAsJsonObject().get("count")).roll(random);
            }
        }
        return new ItemStack(found, count);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", item == null ? "minecraft:empty" : "minecraft:item");
        if (item != null) {
            json.addProperty("name", item.toString());
        }
        json.addProperty("weight", weight);
        if (!functions.isEmpty()) {
            json.add("functions", functions.deepCopy());
        }
        return json;
    }

    public static LootPoolSingletonContainer fromJson(JsonObject json) {
        // Any type other than minecraft:item becomes an empty entry here, so tag and loot_table
        // entries yield nothing, unlike Minecraft.
        ResourceLocation item = json.get("type").getAsString().equals("minecraft:item") ? new ResourceLocation(json.get("name").getAsString()) : null;
        return new LootPoolSingletonContainer(item, json.has("weight") ? json.get("weight").getAsInt() : 1,
                json.has("functions") ? json.getAsJsonArray("functions").deepCopy() : new JsonArray());
    }

    public static class Builder {
        private final Function<Integer, LootPoolSingletonContainer> factory;
        private int weight = 1;

        Builder(Function<Integer, LootPoolSingletonContainer> factory) { this.factory = factory; }

        public Builder m_79707_(int weight) {
            this.weight = weight;
            return this;
        }

        public LootPoolSingletonContainer build() { return factory.apply(weight); }
    }
}
