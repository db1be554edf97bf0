// Stand-in for Minecraft's LootPool, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final NumberProvider rolls;
    private final List<LootPoolSingletonContainer> entries;

    LootPool(NumberProvider rolls, List<LootPoolSingletonContainer> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    public static Builder m_79043_() { return new Builder(); }

    /**
     * Each entry's raw weight is used here; Minecraft adds quality scaled by luck and skips
     * entries whose conditions fail.
     */
    void addRandomItems(List<ItemStack> items, RandomSource random) {
        int total = entries.stream().mapToInt(LootPoolSingletonContainer::weight).sum();
        for (int roll = rolls.roll(random); roll > 0 && total > 0; roll--) {
            int pick = random.m_188503_(total);
            for (LootPoolSingletonContainer entry : entries) {
                pick -= entry.weight();
                if (pick < 0) {
                    ItemStack stack = entry.create(random);
                    if (!stack.m_41619_()) items.add(stack);
                    break;
                }
            }
        }
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("rolls", rolls.toJson());
        JsonArray array = new JsonArray();
        entries.forEach(entry -> array.add(entry.toJson()));
        json.add("entries", array);
        return json;
    }

    /**
     * Only rolls and entries are read here; Minecraft's pool also reads bonus_rolls, conditions
     * and functions.
     */
    static LootPool fromJson(JsonObject json) {
        List<LootPoolSingletonContainer> entries = new ArrayList<>();
        for (JsonElement entry : json.getAsJsonArray("entries")) {
            entries.add(LootPoolSingletonContainer.fromJson(entry.getAsJsonObject()));
        }
        return new LootPool(NumberProvider.fromJson(json.get("rolls")), entries);
    }

    public static class Builder {
        private NumberProvider rolls = ConstantValue.m_165692_(1.0F);
        private final List<LootPoolSingletonContainer> entries = new ArrayList<>();

        public Builder m_165133_(ConstantValue rolls) {
            this.rolls = rolls;
            return this;
        }

        public Builder m_79076_(LootPoolSingletonContainer.Builder entry) {
            entries.add(entry.build());
            return this;
        }

        public LootPool m_79082_() { return new LootPool(rolls, entries); }
    }
}
