// Stand-in for Minecraft's AgeableMob, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class AgeableMob extends PathfinderMob {
    private boolean baby;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    /**
     * Abstract in Minecraft; returns null here.
     */
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) { return null; }

    /**
     * A stored flag here; Minecraft derives it from a negative age.
     */
    @Override
    public boolean m_6162_() { return baby; }

    @Override
    public void m_6863_(boolean baby) { this.baby = baby; }

    public static class AgeableMobGroupData implements SpawnGroupData {
        private int groupSize;
        private final boolean shouldSpawnBaby;
        private final float babySpawnChance;

        public AgeableMobGroupData(float babySpawnChance) {
            this.shouldSpawnBaby = true;
            this.babySpawnChance = babySpawnChance;
        }

        public int m_146777_() { return groupSize; }

        public void m_146778_() { groupSize++; }

        public boolean m_146779_() { return shouldSpawnBaby; }

        public float m_146780_() { return babySpawnChance; }
    }
}
