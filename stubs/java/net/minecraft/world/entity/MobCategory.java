// Stand-in for Minecraft's MobCategory, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

public enum MobCategory { MONSTER, CREATURE, WATER_CREATURE, MISC }
