// Stand-in for Minecraft's Animal, written from this mod's calls; not the real class.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Animal extends AgeableMob {
    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    public boolean m_6898_(ItemStack stack) { return false; }

    protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) {}

    /**
     * Always false here; Minecraft allows mating two in-love animals of one class.
     */
    public boolean m_7848_(Animal partner) { return false; }
}
