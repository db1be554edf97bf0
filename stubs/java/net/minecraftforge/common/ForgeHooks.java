// Stand-in for Forge's ForgeHooks, written from this mod's calls; not the real class.
package net.minecraftforge.common;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.event.ForgeEventFactory;

public class ForgeHooks {
    public static LootTable loadLootTable(Gson gson, ResourceLocation name, JsonElement data, boolean custom) {
        LootTable table = gson.fromJson(data, LootTable.class);
        return custom ? table : ForgeEventFactory.loadLootTable(name, table);
    }
}
