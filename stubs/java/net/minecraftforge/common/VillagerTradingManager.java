// Stand-in for Forge's VillagerTradingManager, written from this mod's calls; not the real class.
package net.minecraftforge.common;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.event.village.WandererTradesEvent;

public class VillagerTradingManager {
    public static void loadTrades() {
        VillagerTrades.f_35627_.forEach((profession, levels) -> {
            Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) {
                trades.put(level, new ArrayList<>(Arrays.asList(levels.getOrDefault(level, new VillagerTrades.ItemListing[0]))));
            }
            MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, profession));
            trades.forEach((level, listings) -> levels.put((int) level, listings.toArray(VillagerTrades.ItemListing[]::new)));
        });
        // Only the wanderer's level 1 list goes through the event here, whereas Forge also posts
        // and stores the rare level 2 trades.
        List<VillagerTrades.ItemListing> generic = new ArrayList<>(Arrays.asList(VillagerTrades.f_35628_.get(1)));
        MinecraftForge.EVENT_BUS.post(new WandererTradesEvent(generic));
        VillagerTrades.f_35628_.put(1, generic.toArray(VillagerTrades.ItemListing[]::new));
    }
}
