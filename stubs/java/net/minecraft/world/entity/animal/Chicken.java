// Stand-in for Minecraft's Chicken, written from this mod's calls; not the real class.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Chicken extends Animal {
    public Chicken(EntityType<? extends Chicken> type, Level level) { super(type, level); }

    @Override
    public LivingEntity m_6688_() { return m_146895_() instanceof Mob rider ? rider : null; }
}
