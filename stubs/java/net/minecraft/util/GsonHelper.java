// Stand-in for Minecraft's GsonHelper, written from this mod's calls; not the real class.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

public final class GsonHelper {
    private GsonHelper() {}

    public static String m_13906_(JsonObject json, String name) {
        JsonElement element = json.get(name);
        // Only a JSON string passes; Minecraft also accepts a number or boolean primitive as text.
        if (element instanceof JsonPrimitive p && p.isString()) return p.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + element);
    }

    public static int m_13927_(JsonObject json, String name) {
        JsonElement element = json.get(name);
        if (element instanceof JsonPrimitive p && p.isNumber()) return p.getAsInt();
        throw new JsonSyntaxException("Expected " + name + " to be an int, was " + element);
    }
}
