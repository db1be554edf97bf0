/*
 * Holds fixed loot-table edits keyed by table id and applies them to a table's JSON form. Each
 * Rule pairs an anchor item, whether that anchor must carry an enchanting function, and a
 * ready-made item entry. apply inserts the entry into the single pool holding the anchor, unless
 * an equivalent entry already exists anywhere in the table. Entries count as equivalent when both
 * item name and enchanted status match, so plain and enchanted copies of the same spear are
 * tracked apart.
 */
package com.dalnefen;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SpearLootRules {
    public record Rule(String anchor, boolean enchantedAnchor, JsonObject entry) {}
    public record Mutation(JsonObject table, int added, List<String> warnings) {}

    /**
     * The map and its lists cannot change after class load. Within one table, list order decides
     * which rule apply handles first.
     */
    private static final Map<String, List<Rule>> RULES = createRules();

    private SpearLootRules() {}

    public static Map<String, List<Rule>> rules() {
        return RULES;
    }

    private static Map<String, List<Rule>> createRules() {
        Map<String, List<Rule>> rules = new LinkedHashMap<>();
        rules.put("minecraft:chests/buried_treasure", List.of(rule("iron_sword", false, "iron_spear", 1, "plain")));
        rules.put("minecraft:chests/village/village_weaponsmith", List.of(
                rule("iron_sword", false, "iron_spear", 5, "plain"),
                rule("iron_sword", false, "copper_spear", 7, "plain")));
        rules.put("minecraft:chests/underwater_ruin_big", List.of(rule("coal", false, "stone_spear", 2, "plain")));
        rules.put("minecraft:chests/underwater_ruin_small", List.of(rule("stone_axe", false, "stone_spear", 2, "plain")));
        // Bastion treasure gets two diamond spears: an enchanted one anchored on an enchanted
        // diamond sword, and a plain one anchored on a plain sword. contains tells the two apart
        // by enchanted status.
        rules.put("minecraft:chests/bastion_treasure", List.of(
                rule("diamond_sword", true, "diamond_spear", 6, "bastion"),
                rule("diamond_sword", false, "diamond_spear", 6, "plain")));
        rules.put("minecraft:chests/end_city_treasure", List.of(rule("diamond_sword", true, "diamond_spear", 3, "end")));
        return Collections.unmodifiableMap(rules);
    }

    /**
     * Builds an item entry for minecraft:<spear> with the given weight. The bastion variant adds
     * set_damage with add false over uniform 0.8 to 1.0, plus enchant_randomly. The end variant
     * adds enchant_with_levels 20 to 39 with treasure set. Any other variant adds no functions key
     * at all.
     */
    private static Rule rule(String anchor, boolean anchorEnchanted, String spear, int weight, String variant) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", "minecraft:" + spear);
        entry.addProperty("weight", weight);
        JsonArray functions = new JsonArray();
        if (variant.equals("bastion")) {
            JsonObject damage = function("set_damage");
            damage.addProperty("add", false);
            damage.add("damage", uniform(0.8D, 1.0D));
            functions.add(damage);
            functions.add(function("enchant_randomly"));
        } else if (variant.equals("end")) {
            JsonObject enchant = function("enchant_with_levels");
            enchant.add("levels", uniform(20, 39));
            enchant.addProperty("treasure", true);
            functions.add(enchant);
        }
        if (!functions.isEmpty()) entry.add("functions", functions);
        return new Rule("minecraft:" + anchor, anchorEnchanted, entry);
    }

    private static JsonObject function(String id) {
        JsonObject function = new JsonObject();
        function.addProperty("function", "minecraft:" + id);
        return function;
    }

    private static JsonObject uniform(Number min, Number max) {
        JsonObject value = new JsonObject();
        value.addProperty("type", "minecraft:uniform");
        value.addProperty("min", min);
        value.addProperty("max", max);
        return value;
    }

    private static String string(JsonObject object, String field) {
        return object.get(field) instanceof JsonPrimitive primitive && primitive.isString()
                ? primitive.getAsString() : "";
    }

    /**
     * Only item entries have a name. Other entry types give an empty string, so they never match
     * an anchor or a rule entry directly.
     */
    private static String name(JsonObject entry) {
        return string(entry, "type").equals("minecraft:item") ? string(entry, "name") : "";
    }

    /**
     * An entry counts as enchanted when it lists an enchant_randomly or enchant_with_levels
     * function; set_damage alone does not count.
     */
    private static boolean enchanted(JsonObject entry) {
        if (!entry.has("functions") || !entry.get("functions").isJsonArray()) return false;
        for (JsonElement element : entry.getAsJsonArray("functions")) {
            if (!element.isJsonObject()) continue;
            JsonObject function = element.getAsJsonObject();
            if (function.has("function") && (function.get("function").getAsString().equals("minecraft:enchant_randomly")
                    || function.get("function").getAsString().equals("minecraft:enchant_with_levels"))) return true;
        }
        return false;
    }

    /**
     * Searches the whole JSON tree, including entries nested inside other entries, for an item
     * with the same name and enchanted status as the target. Weight and any other functions are
     * ignored.
     */
    private static boolean contains(JsonElement value, JsonObject target) {
        if (value.isJsonObject()) {
            JsonObject object = value.getAsJsonObject();
            if (!name(object).isEmpty() && name(object).equals(name(target))
                    && enchanted(object) == enchanted(target)) return true;
            for (Map.Entry<String, JsonElement> field : object.entrySet()) {
                if (contains(field.getValue(), target)) return true;
            }
        } else if (value.isJsonArray()) {
            for (JsonElement child : value.getAsJsonArray()) {
                if (contains(child, target)) return true;
            }
        }
        return false;
    }

    /**
     * Lists the rule entries absent from the table, each as the item name with an enchanted or
     * plain suffix, for example minecraft:iron_spear (plain). An unknown table id gives an empty
     * list.
     */
    public static List<String> missing(String tableId, JsonObject table) {
        List<String> result = new ArrayList<>();
        for (Rule rule : RULES.getOrDefault(tableId, List.of())) {
            if (!contains(table, rule.entry())) {
                result.add(name(rule.entry()) + (enchanted(rule.entry()) ? " (enchanted)" : " (plain)"));
            }
        }
        return List.copyOf(result);
    }

    public static Mutation apply(String tableId, JsonObject completeTable) {
        // Works on a deep copy so that skipped rules or a failed edit never alter the caller's
        // tree.
        JsonObject table = completeTable.deepCopy();
        List<String> warnings = new ArrayList<>();
        int added = 0;
        if (!table.has("pools") || !table.get("pools").isJsonArray()) {
            return new Mutation(table, 0, List.of("No ordinary pools"));
        }
        for (Rule rule : RULES.getOrDefault(tableId, List.of())) {
            // The check runs against the copy being edited, so an entry added by an earlier rule
            // counts as present for later rules.
            if (contains(table, rule.entry())) continue;
            JsonArray selected = null;
            int matches = 0;
            for (JsonElement poolElement : table.getAsJsonArray("pools")) {
                if (!poolElement.isJsonObject()) continue;
                JsonObject pool = poolElement.getAsJsonObject();
                if (!pool.has("entries") || !pool.get("entries").isJsonArray()) continue;
                JsonArray entries = pool.getAsJsonArray("entries");
                boolean anchored = false;
                for (JsonElement entryElement : entries) {
                    if (entryElement.isJsonObject()) {
                        JsonObject entry = entryElement.getAsJsonObject();
                        if (name(entry).equals(rule.anchor())
                                && enchanted(entry) == rule.enchantedAnchor()) anchored = true;
                    }
                }
                if (anchored) {
                    matches++;
                    selected = entries;
                }
            }
            // An anchor found in no pool or in several pools is ambiguous. The rule is skipped
            // with a warning such as "found 2", and the remaining rules still run.
            if (matches != 1) {
                warnings.add("Expected one pool containing " + rule.anchor() + "; found " + matches);
                continue;
            }
            // The entry is copied so the shared rule template never becomes part of a table.
            selected.add(rule.entry().deepCopy());
            added++;
        }
        return new Mutation(table, added, List.copyOf(warnings));
    }
}
