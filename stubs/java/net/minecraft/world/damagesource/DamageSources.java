// Stand-in for Minecraft's DamageSources, written from this mod's calls; not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource m_269075_(Player player) { return new DamageSource(null, player); }

    public DamageSource m_269333_(LivingEntity mob) { return new DamageSource(null, mob); }

    public DamageSource m_269390_(Entity projectile, Entity thrower) { return new DamageSource(null, projectile, thrower); }

    public DamageSource m_269103_(Entity entity) { return new DamageSource(null, entity); }

    public DamageSource m_269483_() { return new DamageSource(null, null); }

    public DamageSource m_269549_() { return new DamageSource(null, null); }

    public DamageSource m_269233_() { return new DamageSource(null, null); }

    public DamageSource m_269387_() { return new DamageSource(null, null); }

    public DamageSource m_269571_() { return new DamageSource(null, null); }

    public DamageSource m_269264_() { return new DamageSource(null, null); }

    public DamageSource m_287172_() { return new DamageSource(null, null); }
}
