// Stand-in for Forge's CraftingHelper, written from this mod's calls; not the real class.
package net.minecraftforge.common.crafting;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

public class CraftingHelper {
    private static final Map<ResourceLocation, IConditionSerializer<?>> CONDITIONS = new HashMap<>();

    public static <T extends IConditionSerializer<?>> T register(T serializer) {
        if (CONDITIONS.putIfAbsent(serializer.getID(), serializer) != null) {
            throw new IllegalStateException("Duplicate recipe condition serializer: " + serializer.getID());
        }
        return serializer;
    }

    public static boolean processConditions(JsonObject json, String memberName, ICondition.IContext context) {
        if (!json.has(memberName)) {
            return true;
        }
        for (JsonElement condition : json.getAsJsonArray(memberName)) {
            if (!test(condition.getAsJsonObject(), context)) {
                return false;
            }
        }
        return true;
    }

    private static boolean test(JsonObject condition, ICondition.IContext context) {
        // A condition with no type fails here with a NullPointerException, while Forge throws
        // JsonSyntaxException.
        ResourceLocation type = new ResourceLocation(condition.get("type").getAsString());
        if (type.equals(new ResourceLocation("forge", "not"))) {
            return !test(condition.getAsJsonObject("value"), context);
        }
        IConditionSerializer<?> serializer = CONDITIONS.get(type);
        if (serializer == null) {
            throw new JsonSyntaxException("Unknown condition type: " + type);
        }
        return serializer.read(condition).test(context);
    }
}
