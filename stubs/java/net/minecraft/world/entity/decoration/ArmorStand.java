// Stand-in for Minecraft's ArmorStand, written from this mod's calls; not the real class.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ArmorStand extends LivingEntity {
    private boolean marker;

    public ArmorStand(EntityType<? extends ArmorStand> type, Level level) { super(type, level); }

    public boolean m_31677_() { return marker; }
}
