// Stand-in for Forge's WandererTradesEvent, written from this mod's calls; not the real class.
package net.minecraftforge.event.village;

import java.util.List;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraftforge.eventbus.api.Event;

public class WandererTradesEvent extends Event {
    private final List<VillagerTrades.ItemListing> genericTrades;

    public WandererTradesEvent(List<VillagerTrades.ItemListing> genericTrades) { this.genericTrades = genericTrades; }

    public List<VillagerTrades.ItemListing> getGenericTrades() { return genericTrades; }
}
