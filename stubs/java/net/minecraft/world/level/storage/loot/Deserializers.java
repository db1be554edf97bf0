// Stand-in for Minecraft's Deserializers, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot;

import com.google.gson.GsonBuilder;

public class Deserializers {
    public static GsonBuilder m_78800_() { return new GsonBuilder(); }
}
