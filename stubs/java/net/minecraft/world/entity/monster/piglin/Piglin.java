// Stand-in for Minecraft's Piglin, written from this mod's calls; not the real class.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Piglin extends AbstractPiglin {
    public Piglin(EntityType<? extends Piglin> type, Level level) { super(type, level); }

    private ItemStack m_34772_() { return ItemStack.f_41583_; }
}
