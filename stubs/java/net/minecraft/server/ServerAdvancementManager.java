// Stand-in for Minecraft's ServerAdvancementManager, written from this mod's calls; not the real class.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import standin.Data;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new LinkedHashMap<>();

    public ServerAdvancementManager() {
        Data.files("advancements").forEach((id, json) -> advancements.put(id, read(json)));
    }

    private static Advancement read(JsonObject json) {
        Map<String, Criterion> criteria = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("criteria").entrySet()) {
            JsonObject criterion = entry.getValue().getAsJsonObject();
            SimpleCriterionTrigger<?> trigger = CriteriaTriggers.m_10597_(new ResourceLocation(criterion.get("trigger").getAsString()));
            JsonObject conditions = criterion.has("conditions") ? criterion.getAsJsonObject("conditions") : new JsonObject();
            // An unknown trigger gives a criterion with no instance here, unlike Minecraft, which
            // throws a syntax error for it.
            criteria.put(entry.getKey(), new Criterion(trigger == null ? null : trigger.m_5868_(conditions, new DeserializationContext())));
        }
        String[][] requirements;
        if (json.has("requirements")) {
            List<JsonElement> any = json.getAsJsonArray("requirements").asList();
            requirements = any.stream().map(names -> names.getAsJsonArray().asList().stream().map(JsonElement::getAsString).toArray(String[]::new)).toArray(String[][]::new);
        } else {
            requirements = criteria.keySet().stream().map(name -> new String[] { name }).toArray(String[][]::new);
        }
        return new Advancement(criteria, requirements);
    }

    public Advancement m_136041_(ResourceLocation id) { return advancements.get(id); }

    public Collection<Advancement> m_136028_() { return advancements.values(); }
}
