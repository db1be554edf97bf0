// Stand-in for Minecraft's DifficultyInstance, written from this mod's calls; not the real class.
package net.minecraft.world;

public class DifficultyInstance {
    public float m_19057_() { return 0.0F; }
}
