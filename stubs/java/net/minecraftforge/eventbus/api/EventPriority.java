// Stand-in for Forge's EventPriority, written from this mod's calls; not the real class.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOWEST }
