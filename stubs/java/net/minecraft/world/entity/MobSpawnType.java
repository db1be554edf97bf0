// Stand-in for Minecraft's MobSpawnType, written from this mod's calls; not the real class.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, CHUNK_GENERATION, SPAWNER, STRUCTURE, JOCKEY, CONVERSION, COMMAND, REINFORCEMENT }
