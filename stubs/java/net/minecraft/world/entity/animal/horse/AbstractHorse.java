// Stand-in for Minecraft's AbstractHorse, written from this mod's calls; not the real class.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Animal {
    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) { super(type, level); }

    public boolean m_30614_() { return false; }

    protected SoundEvent m_7872_() { return null; }
}
