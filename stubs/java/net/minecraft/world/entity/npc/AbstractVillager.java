// Stand-in for Minecraft's AbstractVillager, written from this mod's calls; not the real class.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class AbstractVillager extends AgeableMob {
    private final MerchantOffers offers = new MerchantOffers();

    public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    public MerchantOffers m_6616_() { return offers; }

    protected void m_35277_(MerchantOffers offers, VillagerTrades.ItemListing[] listings, int count) {}
}
