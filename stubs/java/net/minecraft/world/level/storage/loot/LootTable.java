// Stand-in for Minecraft's LootTable, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable();
    private final List<LootPool> pools = new ArrayList<>();

    public void m_287188_(Container container, LootParams params, long seed) {
        List<ItemStack> items = new ArrayList<>();
        RandomSource random = seed == 0L ? params.random() : RandomSource.m_216335_(seed);
        pools.forEach(pool -> pool.addRandomItems(items, random));
        // Items fill slots from 0 in order, and any beyond the container size are lost; Minecraft
        // splits stacks and spreads them over random empty slots.
        for (int slot = 0; slot < Math.min(items.size(), container.m_6643_()); slot++) {
            container.m_6836_(slot, items.get(slot));
        }
    }

    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(items, params.random()));
        return items;
    }

    public void addPool(LootPool pool) { pools.add(pool); }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        JsonArray array = new JsonArray();
        pools.forEach(pool -> array.add(pool.toJson()));
        json.add("pools", array);
        return json;
    }

    static LootTable fromJson(JsonElement json) {
        LootTable table = new LootTable();
        if (json.getAsJsonObject().has("pools")) {
            for (JsonElement pool : json.getAsJsonObject().getAsJsonArray("pools")) {
                table.addPool(LootPool.fromJson(pool.getAsJsonObject()));
            }
        }
        return table;
    }
}
