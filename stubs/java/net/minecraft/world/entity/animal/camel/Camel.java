// Stand-in for Minecraft's Camel, written from this mod's calls; not the real class.
package net.minecraft.world.entity.animal.camel;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.level.Level;

public class Camel extends AbstractHorse {
    public Camel(EntityType<? extends Camel> type, Level level) { super(type, level); }

    /**
     * Returns only the base mob attributes here, without the camel health, speed and jump values
     * Minecraft adds.
     */
    public static AttributeSupplier.Builder m_247319_() { return Mob.m_21552_(); }

    @Override
    protected boolean m_7310_(Entity passenger) { return m_20197_().size() < 2; }

    @Override
    protected void m_19956_(Entity passenger, Entity.MoveFunction moveFunction) {
        double offset = m_20197_().size() < 2 ? 0.0 : m_20197_().indexOf(passenger) == 0 ? 0.5 : -0.7;
        float yaw = f_20883_ * ((float) Math.PI / 180.0F);
        super.m_19956_(passenger, (entity, x, y, z) -> moveFunction.m_20372_(entity, x - offset * Mth.m_14031_(yaw), y, z + offset * Mth.m_14089_(yaw)));
    }

    public boolean m_264103_() { return false; }

    public boolean m_245346_() { return false; }
}
