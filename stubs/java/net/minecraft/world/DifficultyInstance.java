// Stand-in for Minecraft's DifficultyInstance, written from this mod's calls; not the real class.
package net.minecraft.world;

import net.minecraft.util.Mth;

public class DifficultyInstance {
    private final float effectiveDifficulty;

    public DifficultyInstance(Difficulty difficulty, long dayTime) {
        this.effectiveDifficulty = difficulty.m_19028_() * (0.75F + Mth.m_14036_((dayTime - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F);
    }

    public float m_19057_() { return Mth.m_14036_((effectiveDifficulty - 2.0F) / 2.0F, 0.0F, 1.0F); }
}
