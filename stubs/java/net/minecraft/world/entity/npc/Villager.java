// Stand-in for Minecraft's Villager, written from this mod's calls; not the real class.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager {
    private VillagerProfession profession;
    private int level = 1;

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }

    /**
     * Sets the profession and level directly, whereas Minecraft keeps them in villager data.
     */
    public void setProfession(VillagerProfession profession, int level) {
        this.profession = profession;
        this.level = level;
    }

    @Override
    protected void m_7604_() {
        Int2ObjectMap<VillagerTrades.ItemListing[]> levels = VillagerTrades.f_35627_.get(profession);
        if (levels != null && levels.get(level) != null) m_35277_(m_6616_(), levels.get(level), 2);
    }
}
