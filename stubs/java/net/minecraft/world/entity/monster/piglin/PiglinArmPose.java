// Stand-in for Minecraft's PiglinArmPose, written from this mod's calls; not the real class.
package net.minecraft.world.entity.monster.piglin;

public enum PiglinArmPose {
    ATTACKING_WITH_MELEE_WEAPON,
    DEFAULT
}
