// Stand-in for Minecraft's LootDataManager, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeHooks;
import standin.Data;

public class LootDataManager {
    private static final Gson GSON = Deserializers.m_78800_().create();
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootDataManager() {
        // Loads tables on construction, whereas Minecraft fills them only on a data reload.
        Data.files("loot_tables").forEach((id, json) -> tables.put(id, ForgeHooks.loadLootTable(GSON, id, json, false)));
    }

    public LootTable m_278676_(ResourceLocation id) { return tables.getOrDefault(id, LootTable.f_79105_); }
}
