// Stand-in for Minecraft's LootTable, written from this mod's calls; not the real class.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable f_79105_ = new LootTable();
    private final List<LootPool> pools = new ArrayList<>();

    public void m_287188_(Container container, LootParams params, long seed) {}

    public ObjectArrayList<ItemStack> m_287195_(LootParams params) { return new ObjectArrayList<>(); }

    public void addPool(LootPool pool) { pools.add(pool); }
}
