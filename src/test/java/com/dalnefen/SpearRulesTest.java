/*
 * Checks rule classes directly: SpearLootRules rewriting loot-table JSON, MobSpearPickupPolicy
 * deciding which mobs refuse an item, and SpearHoldPolicy deciding when charge effects end. Loot
 * tables are written as JSON text by small helpers, one pool per argument, then parsed with Gson
 * and passed with a table id to apply or missing. apply returns a Mutation whose table, added
 * count and warnings are asserted. Feeding a result back into apply shows whether spears would be
 * added a second time.
 */
package com.dalnefen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalnefen.entity.MobSpearPickupPolicy;
import com.dalnefen.item.SpearChargeProfile;
import com.dalnefen.item.SpearItem;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class SpearRulesTest {
    /**
     * Entry fragment that gives an item entry the enchant_randomly function. Tests use it to make
     * a pool's sword enchanted.
     */
    private static final String ENCHANTED = "\"functions\":[{\"function\":\"minecraft:enchant_randomly\"}]";

    @BeforeAll
    static void boot() {
        Launcher.boot();
    }

    /**
     * Builds {"pools":[...]} with one pool per argument, each holding that argument as its entries
     * text verbatim. With no arguments the pools array is empty.
     */
    private static JsonObject table(String... pools) {
        StringBuilder json = new StringBuilder("{\"pools\":[");
        for (int i = 0; i < pools.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"entries\":[").append(pools[i]).append("]}");
        }
        return JsonParser.parseString(json.append("]}").toString()).getAsJsonObject();
    }

    /**
     * Only the first extra fragment is used; it is placed inside the entry object after the name.
     */
    private static String item(String name, String... extra) {
        return "{\"type\":\"minecraft:item\",\"name\":\"minecraft:" + name + "\"" + (extra.length > 0 ? "," + extra[0] : "") + "}";
    }

    /**
     * Returns the entries of pool index pool. Gson's get throws if the table has fewer pools.
     */
    private static JsonArray entries(JsonObject table, int pool) {
        return table.getAsJsonArray("pools").get(pool).getAsJsonObject().getAsJsonArray("entries");
    }

    @Test
    void weaponsmithGetsBothSpearsBesideTheIronSwordOnce() {
        JsonObject original = table(item("bread"), item("iron_sword"));
        SpearLootRules.Mutation once = SpearLootRules.apply("minecraft:chests/village/village_weaponsmith", original);
        // Two spears are added, and both go to the pool with the iron sword. Pool 0 keeps its one
        // bread entry, while pool 1 gains the iron spear at index 1 and an entry with weight 7 at
        // index 2.
        assertEquals(2, once.added());
        assertEquals(1, entries(once.table(), 0).size());
        JsonArray pool = entries(once.table(), 1);
        assertEquals("minecraft:iron_spear", pool.get(1).getAsJsonObject().get("name").getAsString());
        assertEquals(7, pool.get(2).getAsJsonObject().get("weight").getAsInt());
        // missing lists both spears for the untouched table and nothing for the mutated one. A
        // second apply on the result adds 0.
        assertEquals(List.of("minecraft:iron_spear (plain)", "minecraft:copper_spear (plain)"),
                SpearLootRules.missing("minecraft:chests/village/village_weaponsmith", original));
        assertEquals(0, SpearLootRules.apply("minecraft:chests/village/village_weaponsmith", once.table()).added());
        assertEquals(List.of(), SpearLootRules.missing("minecraft:chests/village/village_weaponsmith", once.table()));
    }

    @Test
    void bastionSpearsFollowTheSwordsEnchantedState() {
        JsonObject result = SpearLootRules.apply("minecraft:chests/bastion_treasure",
                table(item("diamond_sword"), item("diamond_sword", ENCHANTED))).table();
        // Each pool gets its spear at index 1, right after its sword. The plain pool's spear has
        // no functions, while the enchanted pool's spear gets set_damage first and
        // enchant_randomly second.
        JsonObject plain = entries(result, 0).get(1).getAsJsonObject();
        JsonObject enchanted = entries(result, 1).get(1).getAsJsonObject();
        assertFalse(plain.has("functions"));
        assertEquals("minecraft:set_damage", enchanted.getAsJsonArray("functions").get(0).getAsJsonObject().get("function").getAsString());
        assertEquals("minecraft:enchant_randomly", enchanted.getAsJsonArray("functions").get(1).getAsJsonObject().get("function").getAsString());
    }

    @Test
    void ambiguousOrMissingAnchorsAddNothing() {
        // Two pools holding the iron sword are ambiguous, so nothing is added and one warning
        // gives the count found.
        SpearLootRules.Mutation twice = SpearLootRules.apply("minecraft:chests/buried_treasure", table(item("iron_sword"), item("iron_sword")));
        assertEquals(0, twice.added());
        assertEquals(List.of("Expected one pool containing minecraft:iron_sword; found 2"), twice.warnings());
        // For end_city_treasure, a table with one plain diamond_sword pool adds nothing.
        SpearLootRules.Mutation enchantedOnly = SpearLootRules.apply("minecraft:chests/end_city_treasure", table(item("diamond_sword")));
        assertEquals(0, enchantedOnly.added());
        // An empty table object warns "No ordinary pools". simple_dungeon adds nothing even with
        // an iron sword present.
        assertEquals(List.of("No ordinary pools"), SpearLootRules.apply("minecraft:chests/buried_treasure", new JsonObject()).warnings());
        assertEquals(0, SpearLootRules.apply("minecraft:chests/simple_dungeon", table(item("iron_sword"))).added());
    }

    @Test
    void drownedAreZombiesThatNeverPickUpSpears() {
        ItemStack spear = new ItemStack(ModItems.IRON_SPEAR.get());
        // reject must be false for f_20458_ and true for f_20562_ when offered the spear, and
        // false for f_20481_ when offered a non-spear item.
        assertFalse(MobSpearPickupPolicy.reject(EntityType.f_20458_.m_20615_(Launcher.level), spear));
        assertTrue(MobSpearPickupPolicy.reject(EntityType.f_20562_.m_20615_(Launcher.level), spear));
        assertFalse(MobSpearPickupPolicy.reject(EntityType.f_20481_.m_20615_(Launcher.level), new ItemStack(Items.f_42713_)));
    }

    @Test
    void chargeEffectsLastThroughTheLongestWindowInclusive() {
        SpearChargeProfile profile = ((SpearItem) ModItems.IRON_SPEAR.get()).chargeProfile;
        // The longest of the three windows is the last tick on which effects still apply. For
        // example, windows of 10, 15 and 20 give not expired at 20 and expired at 21.
        int longest = Math.max(profile.damageWindowTicks, Math.max(profile.dismountWindowTicks, profile.knockbackWindowTicks));
        assertFalse(SpearHoldPolicy.effectsExpired(profile, longest));
        assertTrue(SpearHoldPolicy.effectsExpired(profile, longest + 1));
    }
}
