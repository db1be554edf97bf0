// Stand-in for Minecraft's CombatRules, written from this mod's calls; not the real class.
package net.minecraft.world.damagesource;

import net.minecraft.util.Mth;

public class CombatRules {
    public static float m_19272_(float damage, float armor, float toughness) {
        float resistance = 2.0F + toughness / 4.0F;
        float reduced = Mth.m_14036_(armor - damage / resistance, armor * 0.2F, 20.0F);
        return damage * (1.0F - reduced / 25.0F);
    }
}
