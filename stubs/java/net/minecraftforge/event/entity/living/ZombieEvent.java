// Stand-in for Forge's ZombieEvent, written from this mod's calls; not the real class.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityEvent;

public class ZombieEvent extends EntityEvent {
    private final Zombie zombie;

    public ZombieEvent(Zombie zombie) {
        super(zombie);
        this.zombie = zombie;
    }

    @Override
    public Zombie getEntity() { return zombie; }

    public static class SummonAidEvent extends ZombieEvent {
        /**
         * Forge's SummonAidEvent also gives the block x, y and z of the call for aid, but this
         * stub keeps no position.
         */
        private final Level level;
        private final LivingEntity attacker;
        private final double summonChance;
        private Zombie customSummonedAid;

        public SummonAidEvent(Zombie zombie, Level level, LivingEntity attacker, double summonChance) {
            super(zombie);
            this.level = level;
            this.attacker = attacker;
            this.summonChance = summonChance;
        }

        public Level getLevel() { return level; }
        public LivingEntity getAttacker() { return attacker; }
        public double getSummonChance() { return summonChance; }
        public void setCustomSummonedAid(Zombie customSummonedAid) { this.customSummonedAid = customSummonedAid; }
        public Zombie getCustomSummonedAid() { return customSummonedAid; }
    }
}
