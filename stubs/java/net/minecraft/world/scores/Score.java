// Stand-in for Minecraft's Score, written from this mod's calls; not the real class.
package net.minecraft.world.scores;

public class Score {
    private int score;

    public int m_83400_() { return score; }

    public void m_83402_(int score) { this.score = score; }
}
