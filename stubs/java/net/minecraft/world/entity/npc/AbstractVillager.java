// Stand-in for Minecraft's AbstractVillager, written from this mod's calls; not the real class.
package net.minecraft.world.entity.npc;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob {
    private MerchantOffers offers;

    public AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }

    public MerchantOffers m_6616_() {
        if (offers == null) {
            offers = new MerchantOffers();
            m_7604_();
        }
        return offers;
    }

    protected abstract void m_7604_();

    protected void m_35277_(MerchantOffers offers, VillagerTrades.ItemListing[] listings, int count) {
        // Picks keep their draw order here, while the real class collects them in a HashSet, so
        // offers may be added in another order.
        Set<Integer> picked = new LinkedHashSet<>();
        if (listings.length > count) {
            while (picked.size() < count) picked.add(f_19796_.m_188503_(listings.length));
        } else {
            for (int i = 0; i < listings.length; i++) picked.add(i);
        }
        for (int i : picked) {
            MerchantOffer offer = listings[i].m_213663_(this, f_19796_);
            if (offer != null) offers.add(offer);
        }
    }
}
